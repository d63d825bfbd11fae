package api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Message binding a method selector to a map of metric names and their costs.
 */
public final class MetricRule extends
        GeneratedMessageLite<MetricRule, MetricRule.MetricRuleBuilder> implements
        MetricRuleOrBuilder {
    private static final MetricRule DEFAULT_INSTANCE;
    public static final int METRIC_COSTS_FIELD_NUMBER = 2;
    private static volatile Parser<MetricRule> PARSER;
    public static final int SELECTOR_FIELD_NUMBER = 1;
    private MapFieldLite<String, Long> metricCosts_ = MapFieldLite.emptyMapField();
    private String selector_ = "";

    /**
     * Builder for {@link MetricRule}.
     */
    public static final class MetricRuleBuilder extends
            GeneratedMessageLite.Builder<MetricRule, MetricRuleBuilder> implements
            MetricRuleOrBuilder {
        public MetricRuleBuilder() {
            super(MetricRule.DEFAULT_INSTANCE);
        }

        public MetricRuleBuilder clearMetricCosts() {
            copyOnWrite();
            Map<String, Long> mutableMetricCosts = MetricRule.getMutableMetricCostsStatic(this.instance);
            mutableMetricCosts.clear();
            return this;
        }

        public MetricRuleBuilder clearSelector() {
            copyOnWrite();
            MetricRule.clearSelectorStatic(this.instance);
            return this;
        }

        @Override // api.MetricRuleOrBuilder
        public boolean containsMetricCosts(String key) {
            key.getClass();
            return ((MetricRule) this.instance).getMetricCostsMap().containsKey(key);
        }

        @Override // api.MetricRuleOrBuilder
        @Deprecated
        public Map<String, Long> getMetricCosts() {
            return getMetricCostsMap();
        }

        @Override // api.MetricRuleOrBuilder
        public int getMetricCostsCount() {
            return ((MetricRule) this.instance).getMetricCostsMap().size();
        }

        @Override // api.MetricRuleOrBuilder
        public Map<String, Long> getMetricCostsMap() {
            return Collections.unmodifiableMap(((MetricRule) this.instance).getMetricCostsMap());
        }

        @Override // api.MetricRuleOrBuilder
        public long getMetricCostsOrDefault(String key, long defaultValue) {
            key.getClass();
            Map<String, Long> map = ((MetricRule) this.instance).getMetricCostsMap();
            return map.containsKey(key) ? map.get(key).longValue() : defaultValue;
        }

        @Override // api.MetricRuleOrBuilder
        public long getMetricCostsOrThrow(String key) {
            key.getClass();
            Map<String, Long> map = ((MetricRule) this.instance).getMetricCostsMap();
            if (map.containsKey(key)) {
                return map.get(key).longValue();
            }
            throw new IllegalArgumentException();
        }

        @Override // api.MetricRuleOrBuilder
        public String getSelector() {
            return ((MetricRule) this.instance).getSelector();
        }

        @Override // api.MetricRuleOrBuilder
        public ByteString getSelectorBytes() {
            return ((MetricRule) this.instance).getSelectorBytes();
        }

        public MetricRuleBuilder putAllMetricCosts(Map<String, Long> values) {
            copyOnWrite();
            Map<String, Long> mutableMetricCosts = MetricRule.getMutableMetricCostsStatic(this.instance);
            mutableMetricCosts.putAll(values);
            return this;
        }

        public MetricRuleBuilder putMetricCosts(String key, long value) {
            key.getClass();
            copyOnWrite();
            Map<String, Long> mutableMetricCosts = MetricRule.getMutableMetricCostsStatic(this.instance);
            mutableMetricCosts.put(key, value);
            return this;
        }

        public MetricRuleBuilder removeMetricCosts(String key) {
            key.getClass();
            copyOnWrite();
            Map<String, Long> mutableMetricCosts = MetricRule.getMutableMetricCostsStatic(this.instance);
            mutableMetricCosts.remove(key);
            return this;
        }

        public MetricRuleBuilder setSelector(String value) {
            copyOnWrite();
            MetricRule.setSelectorStatic(this.instance, value);
            return this;
        }

        public MetricRuleBuilder setSelectorBytes(ByteString value) {
            copyOnWrite();
            MetricRule.setSelectorBytesStatic(this.instance, value);
            return this;
        }
    }

    public static final class MetricRuleDefaults {
        public static final MapEntryLite<String, Long> metricCostsDefaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
    }

    public static MetricRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MetricRuleBuilder newBuilder() {
        return (MetricRuleBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MetricRuleBuilder newBuilder(MetricRule prototype) {
        return (MetricRuleBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MetricRule parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MetricRule parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetricRule parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetricRule parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetricRule parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetricRule parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetricRule parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetricRule parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetricRule parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetricRule parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetricRule parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetricRule parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<MetricRule> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void clearSelector() {
        this.selector_ = getDefaultInstance().getSelector();
    }

    @Override // api.MetricRuleOrBuilder
    public boolean containsMetricCosts(String key) {
        key.getClass();
        return internalGetMetricCosts().containsKey(key);
    }

    public final MapFieldLite<String, Long> internalGetMetricCosts() {
        return this.metricCosts_;
    }

    public final MapFieldLite<String, Long> internalGetMutableMetricCosts() {
        if (!this.metricCosts_.isMutable()) {
            this.metricCosts_ = this.metricCosts_.mutableCopy();
        }
        return this.metricCosts_;
    }

    private void setSelector(String value) {
        value.getClass();
        this.selector_ = value;
    }

    private void setSelectorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.selector_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetricRule();
            case NEW_BUILDER:
                return new MetricRuleBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\u0208\u00022", new Object[]{"selector_", "metricCosts_", MetricRuleDefaults.metricCostsDefaultEntry});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MetricRule> parser = PARSER;
                if (parser == null) {
                    synchronized (MetricRule.class) {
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

    @Override // api.MetricRuleOrBuilder
    @Deprecated
    public Map<String, Long> getMetricCosts() {
        return getMetricCostsMap();
    }

    @Override // api.MetricRuleOrBuilder
    public int getMetricCostsCount() {
        return internalGetMetricCosts().size();
    }

    @Override // api.MetricRuleOrBuilder
    public Map<String, Long> getMetricCostsMap() {
        return Collections.unmodifiableMap(internalGetMetricCosts());
    }

    @Override // api.MetricRuleOrBuilder
    public long getMetricCostsOrDefault(String key, long defaultValue) {
        key.getClass();
        MapFieldLite<String, Long> map = internalGetMetricCosts();
        return map.containsKey(key) ? map.get(key).longValue() : defaultValue;
    }

    @Override // api.MetricRuleOrBuilder
    public long getMetricCostsOrThrow(String key) {
        key.getClass();
        MapFieldLite<String, Long> map = internalGetMetricCosts();
        if (map.containsKey(key)) {
            return map.get(key).longValue();
        }
        throw new IllegalArgumentException();
    }

    @Override // api.MetricRuleOrBuilder
    public String getSelector() {
        return this.selector_;
    }

    @Override // api.MetricRuleOrBuilder
    public ByteString getSelectorBytes() {
        return ByteString.copyFromUtf8(this.selector_);
    }

    static {
        MetricRule defaultInstance = new MetricRule();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MetricRule.class, defaultInstance);
    }

    public MetricRule() {
    }

    public final Map<String, Long> getMutableMetricCosts() {
        return internalGetMutableMetricCosts();
    }

    public static Map getMutableMetricCostsStatic(MetricRule message) {
        return message.getMutableMetricCosts();
    }

    public static void clearSelectorStatic(MetricRule message) {
        message.clearSelector();
    }

    public static void setSelectorStatic(MetricRule message, String value) {
        message.setSelector(value);
    }

    public static void setSelectorBytesStatic(MetricRule message, ByteString value) {
        message.setSelectorBytes(value);
    }
}
