package app.named;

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

public final class Title extends
        GeneratedMessageLite<
                Title, Title.Builder> implements
        TitleOrBuilder {

    public static final int NAME_FIELD_NUMBER = 1;

    public static Title parseFromCodedInput(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Title parseFromCodedInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Title parseFromStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Title parseFromStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Title parseFromBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Title parseFromBuffer(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Title parseFromBytes(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Title parseFromBytes(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Title();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] args =
                        new Object[]{
                                "name_",
                        };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, args);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Title> parser = PARSER;
                if (parser == null) {
                    synchronized (Title.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Title>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final Title DEFAULT_INSTANCE;

    static {
        Title defaultInstance = new Title();
        DEFAULT_INSTANCE = defaultInstance;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Title.class, DEFAULT_INSTANCE);
    }

    /**
     * <code>string name = 1;</code>
     */
    @Override

    public String getName() {
        return name_;
    }

    /**
     * <code>string name = 1;</code>
     */
    @Override

    public ByteString
    getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    public static Title getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Title> PARSER;

    public static void resetName(Title builder) {
        builder.clearName();
    }

    public static void assignName(Title builder, String newValue) {
        builder.setName(newValue);
    }

    private void clearName() {
        name_ = getDefaultInstance().getName();
    }

    private String name_;

    public Title() {
        name_ = "";
    }

    public static Title defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Title> parser() {
        return getDefaultInstance().getParserForType();
    }

    private void setName(
            String value) {
        value.getClass();

        this.name_ = value;
    }


    private void setNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }


    public static void assignNameBytes(Title builder, ByteString newValue) {
        builder.setNameBytes(newValue);
    }

    public static Builder newBuilderInstance() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilderFrom(Title other) {
        return DEFAULT_INSTANCE.createBuilder(other);
    }

    public static Title parseDelimitedStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Title parseDelimitedStream(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Title parseFromByteString(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Title parseFromByteString(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * A builder for {@code Title} messages.
     */
    public static final class Builder
            extends GeneratedMessageLite.Builder<
            Title, Builder>
            implements
            TitleOrBuilder {
        public Builder() {
            super(Title.defaultInstance());
        }

        /**
         * <code>string name = 1;</code>
         */
        @Override
        public String getName() {
            return instance.getName();
        }

        /**
         * <code>string name = 1;</code>
         */
        public Builder clearName() {
            copyOnWrite();
            Title.resetName(instance);
            return this;
        }

        /**
         * <code>string name = 1;</code>
         */

        public Builder setName(
                String value) {
            copyOnWrite();
            Title.assignName(instance, value);
            return this;
        }


        /**
         * <code>string name = 1;</code>
         */
        @Override

        public ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * <code>string name = 1;</code>
         */

        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            Title.assignNameBytes(instance, value);
            return this;
        }
    }
}
