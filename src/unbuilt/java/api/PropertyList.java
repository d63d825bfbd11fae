package api;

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

public final class PropertyList extends GeneratedMessageLite<PropertyList, PropertyList.Builder> implements PropertyListOrBuilder {
    private static final PropertyList DEFAULT_INSTANCE;
    public static final int PROPERTIES_FIELD_NUMBER = 1;
    private static volatile Parser<PropertyList> PARSER;
    private Internal.ProtobufList<Property> properties_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<PropertyList, PropertyList.Builder> implements PropertyListOrBuilder {
        public Builder() {
            super(PropertyList.accessDefaultInstance());
        }

        @Override
        public List<Property> getPropertiesList() {
            return DesugarCollections.unmodifiableList(((PropertyList) this.instance).getPropertiesList());
        }

        @Override
        public int getPropertiesCount() {
            return ((PropertyList) this.instance).getPropertiesCount();
        }

        @Override
        public Property getProperties(int index) {
            return ((PropertyList) this.instance).getProperties(index);
        }

        public Builder setProperties(int index, Property value) {
            copyOnWrite();
            PropertyList.accessSetProperties(this.instance, index, value);
            return this;
        }

        public Builder setProperties(int index, Property.Builder builderForValue) {
            copyOnWrite();
            PropertyList.accessSetProperties(this.instance, index, builderForValue.build());
            return this;
        }

        public Builder addProperties(Property value) {
            copyOnWrite();
            PropertyList.accessAddProperties(this.instance, value);
            return this;
        }

        public Builder addProperties(int index, Property value) {
            copyOnWrite();
            PropertyList.accessAddPropertiesAt(this.instance, index, value);
            return this;
        }

        public Builder addProperties(Property.Builder builderForValue) {
            copyOnWrite();
            PropertyList.accessAddProperties(this.instance, builderForValue.build());
            return this;
        }

        public Builder addProperties(int index, Property.Builder builderForValue) {
            copyOnWrite();
            PropertyList.accessAddPropertiesAt(this.instance, index, builderForValue.build());
            return this;
        }

        public Builder addAllProperties(Iterable<? extends Property> values) {
            copyOnWrite();
            PropertyList.accessAddAllProperties(this.instance, values);
            return this;
        }

        public Builder clearProperties() {
            copyOnWrite();
            PropertyList.accessClearProperties(this.instance);
            return this;
        }

        public Builder removeProperties(int index) {
            copyOnWrite();
            PropertyList.accessRemoveProperties(this.instance, index);
            return this;
        }
    }

    static {
        PropertyList defaultInstance = new PropertyList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PropertyList.class, defaultInstance);
    }

    public static PropertyList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PropertyList prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PropertyList parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PropertyList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyList parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyList parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PropertyList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PropertyList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PropertyList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PropertyList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PropertyList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    // Static helpers through which the Builder mutates its wrapped instance.
    public static void accessAddProperties(PropertyList message, Property value) {
        message.addProperties(value);
    }

    public static void accessSetProperties(PropertyList message, int index, Property value) {
        message.setProperties(index, value);
    }

    public static PropertyList accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void accessAddPropertiesAt(PropertyList message, int index, Property value) {
        message.addProperties(index, value);
    }

    public static void accessAddAllProperties(PropertyList message, Iterable values) {
        message.addAllProperties(values);
    }

    public static void accessClearProperties(PropertyList message) {
        message.clearProperties();
    }

    public static void accessRemoveProperties(PropertyList message, int index) {
        message.removeProperties(index);
    }

    public static Parser<PropertyList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void ensurePropertiesIsMutable() {
        Internal.ProtobufList<Property> tmp = this.properties_;
        if (!tmp.isModifiable()) {
            this.properties_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    @Override
    public List<Property> getPropertiesList() {
        return this.properties_;
    }

    public List<? extends PropertyOrBuilder> getPropertiesOrBuilderList() {
        return this.properties_;
    }

    @Override
    public int getPropertiesCount() {
        return this.properties_.size();
    }

    @Override
    public Property getProperties(int index) {
        return this.properties_.get(index);
    }

    public PropertyOrBuilder getPropertiesOrBuilder(int index) {
        return this.properties_.get(index);
    }

    public final void setProperties(int index, Property value) {
        value.getClass();
        ensurePropertiesIsMutable();
        this.properties_.set(index, value);
    }

    public final void addProperties(Property value) {
        value.getClass();
        ensurePropertiesIsMutable();
        this.properties_.add(value);
    }

    public final void addProperties(int index, Property value) {
        value.getClass();
        ensurePropertiesIsMutable();
        this.properties_.add(index, value);
    }

    public final void addAllProperties(Iterable<? extends Property> values) {
        ensurePropertiesIsMutable();
        AbstractMessageLite.addAll(values, this.properties_);
    }

    public final void clearProperties() {
        this.properties_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void removeProperties(int index) {
        ensurePropertiesIsMutable();
        this.properties_.remove(index);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PropertyList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"properties_", Property.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PropertyList> parser = PARSER;
                if (parser == null) {
                    synchronized (PropertyList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
