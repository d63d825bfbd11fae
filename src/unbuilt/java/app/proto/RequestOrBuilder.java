/*
 * Declares read accessors for a request's name, as a string or as bytes, its spec and time with
 * presence checks, its data bytes and its value case.
 */
package app.proto;

import com.google.protobuf.g4_2;

public interface RequestOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder {

  String getName();

  PagingOption getSpec();

  boolean hasSpec();

  boolean hasValue();

  g4_2 getTime();

  boolean hasTime();

  com.google.protobuf.ByteString
      getNameBytes();

  com.google.protobuf.ByteString
      getData();

  Request.ValueCase getValueCase();
}
