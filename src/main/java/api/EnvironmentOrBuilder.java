package api;

import com.google.protobuf.ByteString;

import com.google.protobuf.MessageLiteOrBuilder;

/** The getters Environment and its builder share. */
public interface EnvironmentOrBuilder extends MessageLiteOrBuilder {
    String getEnvironment();
    ByteString getEnvironmentBytes();
}
