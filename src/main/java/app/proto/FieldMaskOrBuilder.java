package app.proto;

import java.util.List;

import com.google.protobuf.MessageLiteOrBuilder;

/** The getters FieldMask and its builder share. */
public interface FieldMaskOrBuilder extends MessageLiteOrBuilder {
    int getFieldPathsCount();
    List<String> getFieldPathsList();
    com.google.protobuf.ByteString getFieldPathsBytes(int index);
    String getFieldPaths(int index);
}
