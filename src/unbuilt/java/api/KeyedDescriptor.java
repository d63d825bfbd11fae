/*
 * Getters for key and description, each also as a ByteString, plus a ValueType type and an int
 * priority.
 */
package api;

public  interface KeyedDescriptor extends
    com.google.protobuf.MessageLiteOrBuilder {

  String getKey();
  com.google.protobuf.ByteString
      getKeyBytes();

  String getDescription();
  com.google.protobuf.ByteString
      getDescriptionBytes();

  KeyValueOption.ValueType getType();

  int getPriority();
}
