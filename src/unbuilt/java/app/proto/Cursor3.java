package app.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Cursor3 extends
        com.google.protobuf.GeneratedMessageLite<
                Cursor3, Cursor3.CursorBuilder> implements
        ArrayValueOrBuilder {
    public static final int VALUES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<CursorValue> values_ =
            emptyProtobufList();
    @Override
    public List<CursorValue> getValuesList() {
        return values_;
    }
    public List<? extends CursorValueOrBuilder>
            getValuesOrBuilderList() {
        return values_;
    }
    @Override
    public int getValuesCount() {
        return values_.size();
    }
    @Override
    public CursorValue getValues(int index) {
        return values_.get(index);
    }
    public CursorValueOrBuilder getValuesOrBuilder(
            int index) {
        return values_.get(index);
    }
    private void ensureValuesIsMutable() {
        com.google.protobuf.Internal.ProtobufList<CursorValue> tmp = values_;
        if (!tmp.isModifiable()) {
            values_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void setValues(
            int index, CursorValue value) {
        value.getClass();
        ensureValuesIsMutable();
        values_.set(index, value);
    }
    private void addValues(CursorValue value) {
        value.getClass();
        ensureValuesIsMutable();
        values_.add(value);
    }
    private void addValues(
            int index, CursorValue value) {
        value.getClass();
        ensureValuesIsMutable();
        values_.add(index, value);
    }
    private void addAllValues(
            java.lang.Iterable<? extends CursorValue> values) {
        ensureValuesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, values_);
    }
    private void clearValues() {
        values_ = emptyProtobufList();
    }
    private void removeValues(int index) {
        ensureValuesIsMutable();
        values_.remove(index);
    }

    public static final int BEFORE_FIELD_NUMBER = 2;
    private boolean before_;
    /**
     * @return The value of the before flag.
     */
    @Override
    public boolean isEmpty() {
        return before_;
    }
    public final void clearBefore() {

        before_ = false;
    }
    /**
     * @param value The before flag to set.
     */
    public final void setBefore(boolean value) {

        before_ = value;
    }

    public static Cursor3 parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.
                parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Cursor3 parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Cursor3 parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.
                parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Cursor3 parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Cursor3 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.
                parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Cursor3 parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Cursor3 parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Cursor3 parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Cursor3 parseDelimitedFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Cursor3 parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Cursor3 parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Cursor3 parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Cursor3.CursorBuilder newBuilder() {
        return (Cursor3.CursorBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Cursor3.CursorBuilder newBuilder(
            Cursor3 prototype) {
        return (Cursor3.CursorBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class CursorBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Cursor3, Cursor3.CursorBuilder> implements
            ArrayValueOrBuilder {
        public CursorBuilder() {
            super(defaultInstance());
        }

        @Override
        public List<CursorValue> getValuesList() {
            return java.util.Collections.unmodifiableList(
                    instance.getValuesList());
        }
        @Override
        public int getValuesCount() {
            return instance.getValuesCount();
        }
        @Override
        public CursorValue getValues(int index) {
            return instance.getValues(index);
        }
        public Cursor3.CursorBuilder setValues(
                int index, CursorValue value) {
            copyOnWrite();
            instance.setValues(index, value);
            return this;
        }
        public Cursor3.CursorBuilder setValues(
                int index, CursorValue.Builder builderForValue) {
            copyOnWrite();
            instance.setValues(index,
                    builderForValue.build());
            return this;
        }
        public Cursor3.CursorBuilder addValues(CursorValue value) {
            copyOnWrite();
            instance.addValues(value);
            return this;
        }
        public Cursor3.CursorBuilder addValues(
                int index, CursorValue value) {
            copyOnWrite();
            instance.addValues(index, value);
            return this;
        }
        public Cursor3.CursorBuilder addValues(
                CursorValue.Builder builderForValue) {
            copyOnWrite();
            instance.addValues(builderForValue.build());
            return this;
        }
        public Cursor3.CursorBuilder addValues(
                int index, CursorValue.Builder builderForValue) {
            copyOnWrite();
            instance.addValues(index, builderForValue.build());
            return this;
        }
        public Cursor3.CursorBuilder addAllValues3(
                Iterable<? extends CursorValue> values) {
            copyOnWrite();
            instance.addAllValues(values);
            return this;
        }
        public Cursor3.CursorBuilder clearValues3() {
            copyOnWrite();
            instance.clearValues();
            return this;
        }
        public Cursor3.CursorBuilder removeValues2(int index) {
            copyOnWrite();
            instance.removeValues(index);
            return this;
        }

        /**
         * @return The value of the before flag.
         */
        @Override
        public boolean isEmpty() {
            return instance.isEmpty();
        }
        public Cursor3.CursorBuilder clearBefore() {
            copyOnWrite();
            instance.clearBefore();
            return this;
        }
        /**
         * @param value The before flag to set.
         * @return This builder for chaining.
         */
        public Cursor3.CursorBuilder setBefore(boolean value) {
            copyOnWrite();
            instance.setBefore(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Cursor3();
            }
            case NEW_BUILDER: {
                return new Cursor3.CursorBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "values_",
                        CursorValue.class,
                        "before_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000"
                                + "\u0001\u001b\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Cursor3> parser = PARSER;
                if (parser == null) {
                    synchronized (Cursor3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<Cursor3>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static com.google.protobuf.Parser<Cursor3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final Cursor3 DEFAULT_INSTANCE;
    private static volatile Parser<Cursor3> PARSER;
    static {
        Cursor3 defaultInstance = new Cursor3();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Cursor3.class, defaultInstance);
    }

    public static Cursor3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Cursor3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
