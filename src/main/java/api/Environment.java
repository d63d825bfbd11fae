package api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Environment extends GeneratedMessageLite<Environment, Environment.EnvironmentBuilder> implements EnvironmentOrBuilder {
    public static final int ENVIRONMENT_FIELD_NUMBER = 1;
    private static final Environment DEFAULT_INSTANCE;
    private static volatile Parser<Environment> PARSER;
    private String environment_ = "";

    public final void clearEnvironment() {
        this.environment_ = getDefaultInstance().getEnvironment();
    }

    public static Environment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EnvironmentBuilder newBuilder() {
        return (EnvironmentBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EnvironmentBuilder newBuilderFrom(Environment prototype) {
        return (EnvironmentBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Environment parseDelimitedStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Environment parseDelimitedStreamExtensions(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Environment parseBytes(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Environment parseBytesExtensions(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Environment parseCodedStream(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Environment parseCodedStreamExtensions(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Environment parseStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Environment parseStreamExtensions(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Environment parseBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Environment parseBufferExtensions(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Environment parseByteArray(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Environment parseByteArrayExtensions(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final void setEnvironment(String value) {
        value.getClass();
        this.environment_ = value;
    }

    public final void setEnvironmentBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.environment_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Environment();
            case NEW_BUILDER:
                return new EnvironmentBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"environment_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Environment> parser = PARSER;
                if (parser == null) {
                    synchronized (Environment.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // api.EnvironmentOrBuilder
    public String getEnvironment() {
        return this.environment_;
    }

    @Override // api.EnvironmentOrBuilder
    public ByteString getEnvironmentBytes() {
        return ByteString.copyFromUtf8(this.environment_);
    }

    public static final class EnvironmentBuilder extends GeneratedMessageLite.Builder<Environment, EnvironmentBuilder> implements EnvironmentOrBuilder {
        public EnvironmentBuilder() {
            super(Environment.defaultInstance());
        }

        public EnvironmentBuilder clearEnvironment() {
            copyOnWrite();
            this.instance.clearEnvironment();
            return this;
        }

        @Override // api.EnvironmentOrBuilder
        public String getEnvironment() {
            return this.instance.getEnvironment();
        }

        @Override // api.EnvironmentOrBuilder
        public ByteString getEnvironmentBytes() {
            return this.instance.getEnvironmentBytes();
        }

        public EnvironmentBuilder setEnvironment(String value) {
            copyOnWrite();
            this.instance.setEnvironment(value);
            return this;
        }

        public EnvironmentBuilder setEnvironmentBytes(ByteString value) {
            copyOnWrite();
            this.instance.setEnvironmentBytes(value);
            return this;
        }
    }

    static {
        Environment defaultInstance = new Environment();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Environment.class, defaultInstance);
    }

    public static Environment defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Environment> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
