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

/**
 * Message holding a list of {@link HttpRule} entries and a flag that controls
 * full decoding of reserved expansion.
 */
public final class Http extends
        GeneratedMessageLite<Http, Http.HttpBuilder> implements
        HttpOrBuilder {
    private static final Http DEFAULT_INSTANCE;
    public static final int FULLY_DECODE_RESERVED_EXPANSION_FIELD_NUMBER = 2;
    private static volatile Parser<Http> PARSER;
    public static final int RULES_FIELD_NUMBER = 1;
    private boolean fullyDecodeReservedExpansion_;
    private Internal.ProtobufList<HttpRule> rules_;

    /**
     * Builder for {@link Http}.
     */
    public static final class HttpBuilder extends
            GeneratedMessageLite.Builder<Http, HttpBuilder> implements
            HttpOrBuilder {
        public HttpBuilder() {
            super(Http.DEFAULT_INSTANCE);
        }

        public HttpBuilder addAllRules(Iterable<? extends HttpRule> values) {
            copyOnWrite();
            Http.addAllRulesStatic(this.instance, values);
            return this;
        }

        public HttpBuilder addRules(int index, HttpRule.HttpRuleBuilder builderForValue) {
            copyOnWrite();
            Http.insertRuleStatic(this.instance, index, builderForValue.build());
            return this;
        }

        public HttpBuilder addRules(int index, HttpRule value) {
            copyOnWrite();
            Http.insertRuleStatic(this.instance, index, value);
            return this;
        }

        public HttpBuilder addRules(HttpRule.HttpRuleBuilder builderForValue) {
            copyOnWrite();
            Http.addRulesStatic(this.instance, builderForValue.build());
            return this;
        }

        public HttpBuilder addRules(HttpRule value) {
            copyOnWrite();
            Http.addRulesStatic(this.instance, value);
            return this;
        }

        public HttpBuilder clearFullyDecodeReservedExpansion() {
            copyOnWrite();
            Http.clearFullyDecodeReservedExpansionStatic(this.instance);
            return this;
        }

        public HttpBuilder clearRules() {
            copyOnWrite();
            Http.clearRulesStatic(this.instance);
            return this;
        }

        @Override // api.HttpOrBuilder
        public boolean getFullyDecodeReservedExpansion() {
            return ((Http) this.instance).getFullyDecodeReservedExpansion();
        }

        @Override // api.HttpOrBuilder
        public HttpRule getRules(int index) {
            return ((Http) this.instance).getRules(index);
        }

        @Override // api.HttpOrBuilder
        public int getRulesCount() {
            return ((Http) this.instance).getRulesCount();
        }

        @Override // api.HttpOrBuilder
        public List<HttpRule> getRulesList() {
            return DesugarCollections.unmodifiableList(((Http) this.instance).getRulesList());
        }

        public HttpBuilder removeRules(int index) {
            copyOnWrite();
            Http.removeRuleStatic(this.instance, index);
            return this;
        }

        public HttpBuilder setFullyDecodeReservedExpansion(boolean value) {
            copyOnWrite();
            Http.setFullyDecodeReservedExpansionStatic(this.instance, value);
            return this;
        }

        public HttpBuilder setRules(int index, HttpRule.HttpRuleBuilder builderForValue) {
            copyOnWrite();
            Http.setRuleStatic(this.instance, index, builderForValue.build());
            return this;
        }

        public HttpBuilder setRules(int index, HttpRule value) {
            copyOnWrite();
            Http.setRuleStatic(this.instance, index, value);
            return this;
        }
    }

    public static Http getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HttpBuilder newBuilder() {
        return (HttpBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HttpBuilder newBuilder(Http prototype) {
        return (HttpBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Http parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Http parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Http parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Http parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Http parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Http parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Http parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Http parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Http parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Http parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Http parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Http parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Http> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void addAllRules(Iterable<? extends HttpRule> values) {
        ensureRulesIsMutable();
        AbstractMessageLite.addAll(values, this.rules_);
    }

    public final void addRules(HttpRule value) {
        value.getClass();
        ensureRulesIsMutable();
        this.rules_.add(value);
    }

    public final void addRules(int index, HttpRule value) {
        value.getClass();
        ensureRulesIsMutable();
        this.rules_.add(index, value);
    }

    public final void clearFullyDecodeReservedExpansion() {
        this.fullyDecodeReservedExpansion_ = false;
    }

    private void clearRules() {
        this.rules_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureRulesIsMutable() {
        Internal.ProtobufList<HttpRule> tmp = this.rules_;
        if (!tmp.isModifiable()) {
            this.rules_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static Http getDefaultInstance2() {
        return DEFAULT_INSTANCE;
    }

    private void removeRules(int index) {
        ensureRulesIsMutable();
        this.rules_.remove(index);
    }

    public final void setFullyDecodeReservedExpansion(boolean value) {
        this.fullyDecodeReservedExpansion_ = value;
    }

    public final void setRules(int index, HttpRule value) {
        value.getClass();
        ensureRulesIsMutable();
        this.rules_.set(index, value);
    }

    public static void addRulesStatic(Http message, HttpRule value) {
        message.addRules(value);
    }

    public static void setRuleStatic(Http message, int index, HttpRule value) {
        message.setRules(index, value);
    }

    public static void insertRuleStatic(Http message, int index, HttpRule value) {
        message.addRules(index, value);
    }

    public static void addAllRulesStatic(Http message, Iterable values) {
        message.addAllRules(values);
    }

    public static void clearRulesStatic(Http message) {
        message.clearRules();
    }

    public static void removeRuleStatic(Http message, int index) {
        message.removeRules(index);
    }

    public static void setFullyDecodeReservedExpansionStatic(Http message, boolean value) {
        message.setFullyDecodeReservedExpansion(value);
    }

    public static void clearFullyDecodeReservedExpansionStatic(Http message) {
        message.clearFullyDecodeReservedExpansion();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Http();
            case NEW_BUILDER:
                return new HttpBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0007", new Object[]{"rules_", HttpRule.class, "fullyDecodeReservedExpansion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Http> parser = PARSER;
                if (parser == null) {
                    synchronized (Http.class) {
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

    @Override // api.HttpOrBuilder
    public boolean getFullyDecodeReservedExpansion() {
        return this.fullyDecodeReservedExpansion_;
    }

    @Override // api.HttpOrBuilder
    public HttpRule getRules(int index) {
        return this.rules_.get(index);
    }

    @Override // api.HttpOrBuilder
    public int getRulesCount() {
        return this.rules_.size();
    }

    @Override // api.HttpOrBuilder
    public List<HttpRule> getRulesList() {
        return this.rules_;
    }

    public HttpRuleOrBuilder getRulesOrBuilder(int index) {
        return this.rules_.get(index);
    }

    public List<? extends HttpRuleOrBuilder> getRulesOrBuilderList() {
        return this.rules_;
    }

    static {
        Http defaultInstance = new Http();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Http.class, defaultInstance);
    }

    public Http() {
        this.rules_ = GeneratedMessageLite.emptyProtobufList();
    }
}
