package api;

import j$.util.DesugarCollections;

import java.util.List;

/**
 * Protobuf message holding a list of limits and a list of metric rules.
 */
public final class Quota extends
        com.google.protobuf.GeneratedMessageLite<
                Quota, Quota.Builder> implements
        QuotaOrBuilder {
    public Quota() {
        limits_ = emptyProtobufList();
        metricRules_ = emptyProtobufList();
    }

    public static final int LIMITS_FIELD_NUMBER = 3;
    public static final int METRIC_RULES_FIELD_NUMBER = 4;
    private static volatile com.google.protobuf.Parser<Quota> PARSER;
    private static final Quota DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Quota();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Quota.class, DEFAULT_INSTANCE);
    }

    private com.google.protobuf.Internal.ProtobufList<Limit> limits_;
    private com.google.protobuf.Internal.ProtobufList<MetricRule> metricRules_;

    public static Quota getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Quota defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Quota prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Quota parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Quota parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Quota parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Quota parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Quota parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Quota parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Quota parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Quota parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Quota parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Quota parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Quota parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Quota parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.google.protobuf.Parser<Quota> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Static helpers the builder uses to modify its instance.
    public static void setLimits(Quota quota, int index, Limit value) {
        quota.setLimits(index, value);
    }

    public static void addLimits(Quota quota, Limit value) {
        quota.addLimits(value);
    }

    public static void addLimits(Quota quota, int index, Limit value) {
        quota.addLimits(index, value);
    }

    public static void addAllLimits(Quota quota, Iterable<? extends Limit> values) {
        quota.addAllLimits(values);
    }

    public static void clearLimits(Quota quota) {
        quota.clearLimits();
    }

    public static void removeLimits(Quota quota, int index) {
        quota.removeLimits(index);
    }

    public static void setMetricRules(Quota quota, int index, MetricRule value) {
        quota.setMetricRules(index, value);
    }

    public static void addMetricRules(Quota quota, MetricRule value) {
        quota.addMetricRules(value);
    }

    public static void addMetricRules(Quota quota, int index, MetricRule value) {
        quota.addMetricRules(index, value);
    }

    public static void addAllMetricRules(Quota quota, Iterable<? extends MetricRule> values) {
        quota.addAllMetricRules(values);
    }

    public static void clearMetricRules(Quota quota) {
        quota.clearMetricRules();
    }

    public static void removeMetricRules(Quota quota, int index) {
        quota.removeMetricRules(index);
    }

    @Override
    public int getLimitsCount() {
        return limits_.size();
    }

    /**
     * <pre>
     * List of limit definitions.
     * </pre>
     *
     * <code>limits = 3;</code>
     */
    @Override
    public List<Limit> getLimitsList() {
        return limits_;
    }

    /**
     * <pre>
     * List of limit definitions.
     * </pre>
     *
     * <code>limits = 3;</code>
     */
    public List<? extends LimitOrBuilder> getLimitsOrBuilderList() {
        return limits_;
    }

    @Override
    public Limit getLimits(int index) {
        return limits_.get(index);
    }

    public LimitOrBuilder getLimitsOrBuilder(int index) {
        return limits_.get(index);
    }

    @Override
    public int getMetricRulesCount() {
        return metricRules_.size();
    }

    /**
     * <pre>
     * List of metric rule definitions.
     * </pre>
     *
     * <code>metric_rules = 4;</code>
     */
    @Override
    public List<MetricRule> getMetricRulesList() {
        return metricRules_;
    }

    /**
     * <pre>
     * List of metric rule definitions.
     * </pre>
     *
     * <code>metric_rules = 4;</code>
     */
    public List<? extends MetricRuleOrBuilder> getMetricRulesOrBuilderList() {
        return metricRules_;
    }

    @Override
    public MetricRule getMetricRules(int index) {
        return metricRules_.get(index);
    }

    public MetricRuleOrBuilder getMetricRulesOrBuilder(int index) {
        return metricRules_.get(index);
    }

    @Override
    public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Quota();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "limits_",
                        Limit.class,
                        "metricRules_",
                        MetricRule.class,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0003\u0004\u0002\u0000\u0002\u0000\u0003\u001b\u0004\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Quota> parser = PARSER;
                if (parser == null) {
                    synchronized (Quota.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Quota>(DEFAULT_INSTANCE);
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

    public final void ensureLimitsMutable() {
        com.google.protobuf.Internal.ProtobufList<Limit> tmp = limits_;
        if (!tmp.isModifiable()) {
            limits_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setLimits(
            int index, Limit value) {
        value.getClass();
        ensureLimitsMutable();
        limits_.set(index, value);
    }

    public final void addLimits(Limit value) {
        value.getClass();
        ensureLimitsMutable();
        limits_.add(value);
    }

    public final void addLimits(
            int index, Limit value) {
        value.getClass();
        ensureLimitsMutable();
        limits_.add(index, value);
    }

    public final void addAllLimits(
            Iterable<? extends Limit> values) {
        ensureLimitsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, limits_);
    }

    public final void clearLimits() {
        limits_ = emptyProtobufList();
    }

    public final void removeLimits(int index) {
        ensureLimitsMutable();
        limits_.remove(index);
    }

    public final void ensureMetricRulesMutable() {
        com.google.protobuf.Internal.ProtobufList<MetricRule> tmp = metricRules_;
        if (!tmp.isModifiable()) {
            metricRules_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public final void setMetricRules(
            int index, MetricRule value) {
        value.getClass();
        ensureMetricRulesMutable();
        metricRules_.set(index, value);
    }

    public final void addMetricRules(MetricRule value) {
        value.getClass();
        ensureMetricRulesMutable();
        metricRules_.add(value);
    }

    public final void addMetricRules(
            int index, MetricRule value) {
        value.getClass();
        ensureMetricRulesMutable();
        metricRules_.add(index, value);
    }

    public final void addAllMetricRules(
            Iterable<? extends MetricRule> values) {
        ensureMetricRulesMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, metricRules_);
    }

    public final void clearMetricRules() {
        metricRules_ = emptyProtobufList();
    }

    public final void removeMetricRules(int index) {
        ensureMetricRulesMutable();
        metricRules_.remove(index);
    }

    /**
     * Builder for {@link Quota}.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Quota, Builder> implements
            QuotaOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        @Override
        public int getLimitsCount() {
            return instance.getLimitsCount();
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        @Override
        public java.util.List<Limit> getLimitsList() {
            return DesugarCollections.unmodifiableList(
                    instance.getLimitsList());
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        @Override
        public Limit getLimits(int index) {
            return instance.getLimits(index);
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        public Builder setLimits(
                int index, Limit value) {
            copyOnWrite();
            Quota.setLimits(instance, index, value);
            return this;
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        public Builder setLimits(
                int index, Limit.Builder builderForValue) {
            copyOnWrite();
            Quota.setLimits(instance, index, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        public Builder addLimits(Limit value) {
            copyOnWrite();
            Quota.addLimits(instance, value);
            return this;
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        public Builder addLimits(
                int index, Limit value) {
            copyOnWrite();
            Quota.addLimits(instance, index, value);
            return this;
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        public Builder addLimits(
                Limit.Builder builderForValue) {
            copyOnWrite();
            Quota.addLimits(instance, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        public Builder addLimits(
                int index, Limit.Builder builderForValue) {
            copyOnWrite();
            Quota.addLimits(instance, index, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        public Builder addAllLimits(
                Iterable<? extends Limit> values) {
            copyOnWrite();
            Quota.addAllLimits(instance, values);
            return this;
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        public Builder clearLimits() {
            copyOnWrite();
            Quota.clearLimits(instance);
            return this;
        }

        /**
         * <pre>
         * List of limit definitions.
         * </pre>
         *
         * <code>limits = 3;</code>
         */
        public Builder removeLimits(int index) {
            copyOnWrite();
            Quota.removeLimits(instance, index);
            return this;
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        @Override
        public int getMetricRulesCount() {
            return instance.getMetricRulesCount();
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        @Override
        public java.util.List<MetricRule> getMetricRulesList() {
            return DesugarCollections.unmodifiableList(
                    instance.getMetricRulesList());
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        @Override
        public MetricRule getMetricRules(int index) {
            return instance.getMetricRules(index);
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        public Builder setMetricRules(
                int index, MetricRule value) {
            copyOnWrite();
            Quota.setMetricRules(instance, index, value);
            return this;
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        public Builder setMetricRules(
                int index, MetricRule.MetricRuleBuilder builderForValue) {
            copyOnWrite();
            Quota.setMetricRules(instance, index, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        public Builder addMetricRules(MetricRule value) {
            copyOnWrite();
            Quota.addMetricRules(instance, value);
            return this;
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        public Builder addMetricRules(
                int index, MetricRule value) {
            copyOnWrite();
            Quota.addMetricRules(instance, index, value);
            return this;
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        public Builder addMetricRules(
                MetricRule.MetricRuleBuilder builderForValue) {
            copyOnWrite();
            Quota.addMetricRules(instance, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        public Builder addMetricRules(
                int index, MetricRule.MetricRuleBuilder builderForValue) {
            copyOnWrite();
            Quota.addMetricRules(instance, index, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        public Builder addAllMetricRules(
                Iterable<? extends MetricRule> values) {
            copyOnWrite();
            Quota.addAllMetricRules(instance, values);
            return this;
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        public Builder clearMetricRules() {
            copyOnWrite();
            Quota.clearMetricRules(instance);
            return this;
        }

        /**
         * <pre>
         * List of metric rule definitions.
         * </pre>
         *
         * <code>metric_rules = 4;</code>
         */
        public Builder removeMetricRules(int index) {
            copyOnWrite();
            Quota.removeMetricRules(instance, index);
            return this;
        }
    }
}
