/*
 * Getters for name, title and label, each string also offered in a ByteString form.
 */
package api;

public  interface NamedDescriptor extends
    com.google.protobuf.MessageLiteOrBuilder {

  String getName();
  com.google.protobuf.ByteString
      getNameBytes();

  String getTitle();
  com.google.protobuf.ByteString
      getTitleBytes();

  String getLabel();
  com.google.protobuf.ByteString
      getLabelBytes();
}
