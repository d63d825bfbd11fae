package api;

import com.google.protobuf.ByteString;

import com.google.protobuf.MessageLiteOrBuilder;

/** The getters TypeWithChild and its builder share. */
public interface TypeWithChildOrBuilder extends MessageLiteOrBuilder {
    String getType();
    ByteString getTypeBytes();
    String getChildType();
    ByteString getChildTypeBytes();
}
