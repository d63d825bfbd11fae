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

public final class RuleSet extends GeneratedMessageLite<RuleSet, RuleSet.RuleSetBuilder> implements RuleSetOrBuilder {
    private static final RuleSet DEFAULT_INSTANCE;
    public static final int RULES_FIELD_NUMBER = 1;
    private static volatile Parser<RuleSet> PARSER;
    private Internal.ProtobufList<Rule> rules_ = GeneratedMessageLite.emptyProtobufList();

    public static RuleSet parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RuleSet parseDelimitedFromWithRegistry(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static RuleSet parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RuleSet parseFromBuffer(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static RuleSet parseFromBufferWithRegistry(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
    }

    public static RuleSet parseFromBytes(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RuleSet parseFromBytesWithRegistry(byte[] bArr, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, registry);
    }

    public static RuleSet parseFromCodedInput(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RuleSet parseFromCodedInputWithRegistry(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static RuleSet parseFromStream(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RuleSet parseFromStreamWithRegistry(InputStream inputStream, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
    }

    public static RuleSet parseFromWithRegistry(ByteString byteString, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, registry);
    }

    public static RuleSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RuleSet defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RuleSet> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void accessAddRule(RuleSet ruleSet, Rule rule) {
        ruleSet.addRule(rule);
    }

    public static void accessSetRule(RuleSet ruleSet, int i, Rule rule) {
        ruleSet.setRule(i, rule);
    }

    public static void accessAddRuleAt(RuleSet ruleSet, int i, Rule rule) {
        ruleSet.addRuleAt(i, rule);
    }

    public static void accessAddAllRules(RuleSet ruleSet, Iterable iterable) {
        ruleSet.addAllRules(iterable);
    }

    public static void accessClearRules(RuleSet ruleSet) {
        ruleSet.clearRules();
    }

    public static void accessRemoveRule(RuleSet ruleSet, int i) {
        ruleSet.removeRule(i);
    }

    private void addAllRules(Iterable<? extends Rule> iterable) {
        ensureRulesMutable();
        AbstractMessageLite.addAll(iterable, this.rules_);
    }

    private void clearRules() {
        this.rules_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeRule(int i) {
        ensureRulesMutable();
        this.rules_.remove(i);
    }

    private void ensureRulesMutable() {
        Internal.ProtobufList<Rule> kVar = this.rules_;
        if (kVar.isModifiable()) {
            return;
        }
        this.rules_ = GeneratedMessageLite.mutableCopy(kVar);
    }

    public final void setRule(int i, Rule rule) {
        rule.getClass();
        ensureRulesMutable();
        this.rules_.set(i, rule);
    }

    public final void addRuleAt(int i, Rule rule) {
        rule.getClass();
        ensureRulesMutable();
        this.rules_.add(i, rule);
    }

    public final void addRule(Rule rule) {
        rule.getClass();
        ensureRulesMutable();
        this.rules_.add(rule);
    }

    public static final class RuleSetBuilder extends GeneratedMessageLite.Builder<RuleSet, RuleSetBuilder> implements RuleSetOrBuilder {
        public RuleSetBuilder addAllRules(Iterable<? extends Rule> iterable) {
            copyOnWrite();
            RuleSet.accessAddAllRules(instance, iterable);
            return this;
        }

        public RuleSetBuilder addRule(Rule rule) {
            copyOnWrite();
            RuleSet.accessAddRule(instance, rule);
            return this;
        }

        public RuleSetBuilder addRuleAt(int i, Rule rule) {
            copyOnWrite();
            RuleSet.accessAddRuleAt(instance, i, rule);
            return this;
        }

        public RuleSetBuilder addRuleBuilder(Rule.RuleBuilder builder) {
            copyOnWrite();
            RuleSet.accessAddRule(instance, builder.build());
            return this;
        }

        public RuleSetBuilder addRuleBuilder(int i, Rule.RuleBuilder builder) {
            copyOnWrite();
            RuleSet.accessAddRuleAt(instance, i, builder.build());
            return this;
        }

        public RuleSetBuilder clearRules() {
            copyOnWrite();
            RuleSet.accessClearRules(instance);
            return this;
        }

        @Override
        public Rule getRules(int i) {
            return instance.getRules(i);
        }

        @Override
        public int getRulesCount() {
            return instance.getRulesCount();
        }

        @Override
        public List<Rule> getRulesList() {
            return DesugarCollections.unmodifiableList(((RuleSet) instance).getRulesList());
        }

        public RuleSetBuilder removeRule(int i) {
            copyOnWrite();
            RuleSet.accessRemoveRule(instance, i);
            return this;
        }

        public RuleSetBuilder setRuleBuilt(int i, Rule rule) {
            copyOnWrite();
            RuleSet.accessSetRule(instance, i, rule);
            return this;
        }

        public RuleSetBuilder setRuleBuilder(int i, Rule.RuleBuilder builder) {
            copyOnWrite();
            RuleSet.accessSetRule(instance, i, builder.build());
            return this;
        }

        public RuleSetBuilder() {
            super(RuleSet.defaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RuleSet();
            case NEW_BUILDER:
                return new RuleSetBuilder();
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objects = {"rules_", Rule.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<RuleSet> parser = PARSER;
                    if (parser == null) {
                        Parser localParser;
                        synchronized (RuleSet.class) {
                            localParser = PARSER;
                            if (localParser == null) {
                                localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = localParser;
                            }
                        }
                        return localParser;
                    }
                    return parser;
                }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public Rule getRules(int i) {
        return this.rules_.get(i);
    }

    @Override
    public int getRulesCount() {
        return this.rules_.size();
    }

    @Override
    public List<Rule> getRulesList() {
        return this.rules_;
    }

    public RuleOrBuilder getRulesOrBuilder(int i) {
        return this.rules_.get(i);
    }

    public List<? extends RuleOrBuilder> getRulesOrBuilderList() {
        return this.rules_;
    }

    static {
        RuleSet ruleSet = new RuleSet();
        DEFAULT_INSTANCE = ruleSet;
        GeneratedMessageLite.registerDefaultInstance(RuleSet.class, ruleSet);
    }

    public static RuleSetBuilder newBuilder() {
        return (RuleSetBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RuleSetBuilder newBuilderFrom(RuleSet ruleSet) {
        return (RuleSetBuilder) DEFAULT_INSTANCE.createBuilder(ruleSet);
    }
}
