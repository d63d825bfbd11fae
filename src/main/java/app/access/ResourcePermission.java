package app.access;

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

public final class ResourcePermission extends GeneratedMessageLite<ResourcePermission, ResourcePermission.Builder> implements ResourcePermissionOrBuilder {
    private static final ResourcePermission DEFAULT_INSTANCE;
    public static final int GRANTED_FIELD_NUMBER = 3;
    private static volatile Parser<ResourcePermission> PARSER = null;
    public static final int PERMISSION_FIELD_NUMBER = 2;
    public static final int RESOURCE_FIELD_NUMBER = 1;
    private boolean granted_;
    private String resource_ = "";
    private String permission_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<ResourcePermission, Builder> implements ResourcePermissionOrBuilder {
        public Builder() {
            super(ResourcePermission.defaultInstance());
        }

        @Override // app.access.ResourcePermissionOrBuilder
        public String getResource() {
            return this.instance.getResource();
        }

        @Override // app.access.ResourcePermissionOrBuilder
        public ByteString getResourceBytes() {
            return this.instance.getResourceBytes();
        }

        public Builder setResource(String value) {
            copyOnWrite();
            ResourcePermission.setResourceOf(this.instance, value);
            return this;
        }

        public Builder clearResource() {
            copyOnWrite();
            ResourcePermission.clearResourceOf(this.instance);
            return this;
        }

        public Builder setResourceBytes(ByteString value) {
            copyOnWrite();
            ResourcePermission.setResourceBytesOf(this.instance, value);
            return this;
        }

        @Override // app.access.ResourcePermissionOrBuilder
        public String getPermission() {
            return this.instance.getPermission();
        }

        @Override // app.access.ResourcePermissionOrBuilder
        public ByteString getPermissionBytes() {
            return this.instance.getPermissionBytes();
        }

        public Builder setPermission(String value) {
            copyOnWrite();
            ResourcePermission.setPermissionOf(this.instance, value);
            return this;
        }

        public Builder clearPermission() {
            copyOnWrite();
            ResourcePermission.clearPermissionOf(this.instance);
            return this;
        }

        public Builder setPermissionBytes(ByteString value) {
            copyOnWrite();
            ResourcePermission.setPermissionBytesOf(this.instance, value);
            return this;
        }

        @Override // app.access.ResourcePermissionOrBuilder
        public boolean getGranted() {
            return this.instance.getGranted();
        }

        public Builder setGranted(boolean value) {
            copyOnWrite();
            ResourcePermission.setGrantedOf(this.instance, value);
            return this;
        }

        public Builder clearGranted() {
            copyOnWrite();
            ResourcePermission.clearGrantedOf(this.instance);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResourcePermission();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"resource_", "permission_", "granted_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ResourcePermission> parser = PARSER;
                if (parser == null) {
                    synchronized (ResourcePermission.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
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

    @Override // app.access.ResourcePermissionOrBuilder
    public String getResource() {
        return this.resource_;
    }

    @Override // app.access.ResourcePermissionOrBuilder
    public ByteString getResourceBytes() {
        return ByteString.copyFromUtf8(this.resource_);
    }

    public final void setResource(String value) {
        value.getClass();
        this.resource_ = value;
    }

    public final void clearResource() {
        this.resource_ = getDefaultInstance().getResource();
    }

    public final void setResourceBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.resource_ = value.toStringUtf8();
    }

    @Override // app.access.ResourcePermissionOrBuilder
    public String getPermission() {
        return this.permission_;
    }

    @Override // app.access.ResourcePermissionOrBuilder
    public ByteString getPermissionBytes() {
        return ByteString.copyFromUtf8(this.permission_);
    }

    public final void setPermission(String value) {
        value.getClass();
        this.permission_ = value;
    }

    public final void clearPermission() {
        this.permission_ = getDefaultInstance().getPermission();
    }

    public final void setPermissionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.permission_ = value.toStringUtf8();
    }

    @Override // app.access.ResourcePermissionOrBuilder
    public boolean getGranted() {
        return this.granted_;
    }

    public final void setGranted(boolean value) {
        this.granted_ = value;
    }

    public final void clearGranted() {
        this.granted_ = false;
    }

    public static ResourcePermission getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ResourcePermission> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ResourcePermission defaultInstance = new ResourcePermission();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ResourcePermission.class, defaultInstance);
    }

    public static Builder newBuilder(ResourcePermission prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ResourcePermission parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourcePermission parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResourcePermission parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourcePermission parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourcePermission parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourcePermission parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResourcePermission parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourcePermission parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResourcePermission parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourcePermission parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourcePermission parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourcePermission parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourcePermission defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setResourceOf(ResourcePermission instance, String value) {
        instance.setResource(value);
    }

    public static void clearResourceOf(ResourcePermission instance) {
        instance.clearResource();
    }

    public static void setResourceBytesOf(ResourcePermission instance, ByteString value) {
        instance.setResourceBytes(value);
    }

    public static void setPermissionOf(ResourcePermission instance, String value) {
        instance.setPermission(value);
    }

    public static void clearPermissionOf(ResourcePermission instance) {
        instance.clearPermission();
    }

    public static void setPermissionBytesOf(ResourcePermission instance, ByteString value) {
        instance.setPermissionBytes(value);
    }

    public static void setGrantedOf(ResourcePermission instance, boolean value) {
        instance.setGranted(value);
    }

    public static void clearGrantedOf(ResourcePermission instance) {
        instance.clearGranted();
    }
}
