/*
 * Declares read-only accessors for a message's page size, parent bytes and presence, paging option
 * and page-token presence.
 */
package app.proto;

import com.google.protobuf.g4_2;

public interface ListOptionsOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  int getPageSize();

  g4_2 getUnknownFields();

  boolean hasParent();

  com.google.protobuf.ByteString
      getParentBytes();

  PagingOption getPagingOption();

  boolean hasPageToken();
}
