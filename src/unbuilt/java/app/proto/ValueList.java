package app.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf lite message with a single repeated {@link CursorValue} field.
 */
public final  class ValueList extends
        GeneratedMessageLite<ValueList, ValueList.ValueListBuilder> implements
        ValueListOrBuilder {
    private ValueList() {
        values_ = GeneratedMessageLite.emptyProtobufList();
    }
    public static final int VALUES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<CursorValue> values_;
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
    public final void ensureValuesIsMutable() {
        Internal.ProtobufList<CursorValue> tmp = values_;
        if (!tmp.isModifiable()) {
            values_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setValue(
            int index, CursorValue value) {
        value.getClass();
        ensureValuesIsMutable();
        values_.set(index, value);
    }
    public final void addAllValues(
            Iterable<? extends CursorValue> values) {
        ensureValuesIsMutable();
        AbstractMessageLite.addAll(values, values_);
    }
    public final void clearValues() {
        values_ = GeneratedMessageLite.emptyProtobufList();
    }
    public final void removeValues(int index) {
        ensureValuesIsMutable();
        values_.remove(index);
    }
    public final void insertValue(
            int index, CursorValue value) {
        value.getClass();
        ensureValuesIsMutable();
        values_.add(index, value);
    }
    public final void addValue(CursorValue value) {
        value.getClass();
        ensureValuesIsMutable();
        values_.add(value);
    }
    public static ValueList parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ValueList parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ValueList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ValueList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ValueList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ValueList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ValueList parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ValueList parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ValueList parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ValueList parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ValueList parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ValueList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ValueList.ValueListBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static ValueList.ValueListBuilder newBuilder(ValueList prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public  static final class ValueListBuilder extends
            GeneratedMessageLite.Builder<
                    ValueList, ValueList.ValueListBuilder> implements
            ValueListOrBuilder {
        // Construct using ValueList.newBuilder()
        public ValueListBuilder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public List<CursorValue> getValuesList() {
            return DesugarCollections.unmodifiableList(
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
        public ValueListBuilder setValue(
                int index, CursorValue value) {
            copyOnWrite();
            instance.setValue(index, value);
            return this;
        }
        public ValueListBuilder addAllValues2(
                Iterable<? extends CursorValue> values) {
            copyOnWrite();
            instance.addAllValues(values);
            return this;
        }
        public ValueListBuilder clearValues2() {
            copyOnWrite();
            instance.clearValues();
            return this;
        }
        public ValueListBuilder removeValue(int index) {
            copyOnWrite();
            instance.removeValues(index);
            return this;
        }
        public ValueListBuilder setValue(
                int index, CursorValue.Builder builderForValue) {
            copyOnWrite();
            instance.setValue(index,
                    builderForValue.build());
            return this;
        }
        public ValueListBuilder addValue(CursorValue value) {
            copyOnWrite();
            instance.addValue(value);
            return this;
        }
        public ValueListBuilder addValue(
                int index, CursorValue value) {
            copyOnWrite();
            instance.insertValue(index, value);
            return this;
        }
        public ValueListBuilder addValue(
                CursorValue.Builder builderForValue) {
            copyOnWrite();
            instance.addValue(builderForValue.build());
            return this;
        }
        public ValueListBuilder addValue(
                int index, CursorValue.Builder builderForValue) {
            copyOnWrite();
            instance.insertValue(index,
                    builderForValue.build());
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "values_",
                        CursorValue.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new ValueList();
            }
            case NEW_BUILDER: {
                return new ValueList.ValueListBuilder();
            }
            case GET_PARSER: {
                Parser<ValueList> parser = PARSER;
                if (parser == null) {
                    synchronized (ValueList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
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


    private static final ValueList DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ValueList();
        GeneratedMessageLite.registerDefaultInstance(
                ValueList.class, DEFAULT_INSTANCE);
    }

    public static ValueList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ValueList> PARSER;

    public static Parser<ValueList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
