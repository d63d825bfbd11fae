package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/** The getters ListPagesRequest and its builder share. */
public interface ListPagesRequestOrBuilder extends MessageLiteOrBuilder {
    String getParent();
    com.google.protobuf.ByteString getParentBytes();
    int getPageSize();
    String getPageToken();
    com.google.protobuf.ByteString getPageTokenBytes();
}
