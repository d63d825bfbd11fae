package api;

import com.google.protobuf.InvalidProtocolBufferException;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class RuleSet3 extends com.google.protobuf.GeneratedMessageLite<RuleSet3, RuleSet3.Builder> implements SectionListOrBuilder {
    private static volatile com.google.protobuf.Parser<RuleSet3> PARSER;
    public static final int RULES_FIELD_NUMBER = 1;
    private static final RuleSet3 DEFAULT_INSTANCE = new RuleSet3();
    private com.google.protobuf.Internal.ProtobufList<Rule3> rules_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RuleSet3.class, DEFAULT_INSTANCE);
    }

    private void ensureRulesIsMutable() {
        com.google.protobuf.Internal.ProtobufList<Rule3> rules = this.rules_;
        if (!rules.isModifiable()) {
            this.rules_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(rules);
        }
    }

    public final void setRule(int index, Rule3 rule3) {
        rule3.getClass();
        ensureRulesIsMutable();
        this.rules_.set(index, rule3);
    }

    public final void insertRule(int index, Rule3 rule3) {
        rule3.getClass();
        ensureRulesIsMutable();
        this.rules_.add(index, rule3);
    }

    public final void addRule(Rule3 rule3) {
        rule3.getClass();
        ensureRulesIsMutable();
        this.rules_.add(rule3);
    }

    private void addAllRules(Iterable<? extends Rule3> iterable) {
        ensureRulesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.rules_);
    }

    private void clearRules() {
        this.rules_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }

    private void removeRule(int index) {
        ensureRulesIsMutable();
        this.rules_.remove(index);
    }

    // Static forwarders used by the builder to modify its instance.
    public static void addRuleTo(RuleSet3 ruleSet3, Rule3 rule3) {
        ruleSet3.addRule(rule3);
    }

    public static void setRuleIn(RuleSet3 ruleSet3, int index, Rule3 rule3) {
        ruleSet3.setRule(index, rule3);
    }

    public static void insertRuleInto(RuleSet3 ruleSet3, int index, Rule3 rule3) {
        ruleSet3.insertRule(index, rule3);
    }

    public static void addAllRulesTo(RuleSet3 ruleSet3, Iterable iterable) {
        ruleSet3.addAllRules(iterable);
    }

    public static void clearRulesOf(RuleSet3 ruleSet3) {
        ruleSet3.clearRules();
    }

    public static void removeRuleFrom(RuleSet3 ruleSet3, int index) {
        ruleSet3.removeRule(index);
    }

    public static RuleSet3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RuleSet3 ruleSet3) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(ruleSet3);
    }

    public static RuleSet3 parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RuleSet3 parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RuleSet3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RuleSet3 parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RuleSet3 parseFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RuleSet3 parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RuleSet3 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RuleSet3 parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static RuleSet3 parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RuleSet3 parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RuleSet3 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static RuleSet3 parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RuleSet3();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"rules_", Rule3.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<RuleSet3> parser = PARSER;
                if (parser == null) {
                    synchronized (RuleSet3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    @Override // api.SectionListOrBuilder
    public Rule3 getSection(int index) {
        return this.rules_.get(index);
    }

    @Override // api.SectionListOrBuilder
    public int getSectionCount() {
        return this.rules_.size();
    }

    public RuleOrBuilder2 getRulesOrBuilder(int index) {
        return this.rules_.get(index);
    }

    public List<? extends RuleOrBuilder2> getRulesOrBuilderList() {
        return this.rules_;
    }

    public static com.google.protobuf.Parser<RuleSet3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // api.SectionListOrBuilder
    public List<Rule3> getSectionList() {
        return this.rules_;
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RuleSet3, Builder> implements SectionListOrBuilder {
        public Builder() {
            super(RuleSet3.defaultInstanceForBuilder());
        }

        @Override // api.SectionListOrBuilder
        public Rule3 getSection(int index) {
            return this.instance.getSection(index);
        }

        @Override // api.SectionListOrBuilder
        public int getSectionCount() {
            return this.instance.getSectionCount();
        }

        @Override // api.SectionListOrBuilder
        public List<Rule3> getSectionList() {
            return DesugarCollections.unmodifiableList(((RuleSet3) this.instance).getSectionList());
        }

        public Builder setRule(int index, Rule3 rule3) {
            copyOnWrite();
            RuleSet3.setRuleIn(this.instance, index, rule3);
            return this;
        }

        public Builder addAllRules(Iterable<? extends Rule3> iterable) {
            copyOnWrite();
            RuleSet3.addAllRulesTo(this.instance, iterable);
            return this;
        }

        public Builder insertRule(int index, Rule3.RuleBuilder ruleBuilder) {
            copyOnWrite();
            RuleSet3.insertRuleInto(this.instance, index, ruleBuilder.build());
            return this;
        }

        public Builder insertRule(int index, Rule3 rule3) {
            copyOnWrite();
            RuleSet3.insertRuleInto(this.instance, index, rule3);
            return this;
        }

        public Builder addRule(Rule3.RuleBuilder ruleBuilder) {
            copyOnWrite();
            RuleSet3.addRuleTo(this.instance, ruleBuilder.build());
            return this;
        }

        public Builder addRule(Rule3 rule3) {
            copyOnWrite();
            RuleSet3.addRuleTo(this.instance, rule3);
            return this;
        }

        public Builder clearRules() {
            copyOnWrite();
            RuleSet3.clearRulesOf(this.instance);
            return this;
        }

        public Builder removeRule(int index) {
            copyOnWrite();
            RuleSet3.removeRuleFrom(this.instance, index);
            return this;
        }

        public Builder setRule(int index, Rule3.RuleBuilder ruleBuilder) {
            copyOnWrite();
            RuleSet3.setRuleIn(this.instance, index, ruleBuilder.build());
            return this;
        }
    }

    public static RuleSet3 defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
}
