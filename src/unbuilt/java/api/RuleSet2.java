package api;

import java.util.List;

public  final class RuleSet2 extends
    com.google.protobuf.GeneratedMessageLite<
        RuleSet2, RuleSet2.Builder> implements
    RuleSetOrBuilder2 {
  private RuleSet2() {
    rules_ = emptyProtobufList();
    providers_ = emptyProtobufList();
  }
  public static final int RULES_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<Rule2> rules_;
  @java.lang.Override
  public List<Rule2> getRulesList() {
    return rules_;
  }
  public List<? extends RuleOrBuilder3>
      getRulesOrBuilderList() {
    return rules_;
  }
  @java.lang.Override
  public int getRulesCount() {
    return rules_.size();
  }
  @java.lang.Override
  public Rule2 getRules(int index) {
    return rules_.get(index);
  }
  public RuleOrBuilder3 getRulesOrBuilder(
      int index) {
    return rules_.get(index);
  }
  // Replaces a shared immutable list with a mutable copy before it is changed.
  public final void ensureRulesIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Rule2> tmp = rules_;
    if (!tmp.isModifiable()) {
      rules_ =
          mutableCopy(tmp);
     }
  }

  public final void setRules(
      int index, Rule2 value) {
    value.getClass();
  ensureRulesIsMutable();
    rules_.set(index, value);
  }

  public final void addRules(Rule2 value) {
    value.getClass();
  ensureRulesIsMutable();
    rules_.add(value);
  }

  public final void addRulesAt(
      int index, Rule2 value) {
    value.getClass();
  ensureRulesIsMutable();
    rules_.add(index, value);
  }

  public final void addAllRules(
      Iterable<? extends Rule2> values) {
    ensureRulesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, rules_);
  }

  public final void clearRules() {
    rules_ = emptyProtobufList();
  }

  public final void removeRules(
      int index) {
    ensureRulesIsMutable();
    rules_.remove(index);
  }

  public static final int PROVIDERS_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<Provider> providers_;
  @java.lang.Override
  public List<Provider> getProvidersList() {
    return providers_;
  }
  public List<? extends SourceFile>
      getProvidersOrBuilderList() {
    return providers_;
  }
  @java.lang.Override
  public int getProvidersCount() {
    return providers_.size();
  }
  @java.lang.Override
  public Provider getProviders(int index) {
    return providers_.get(index);
  }
  public SourceFile getProvidersOrBuilder(
      int index) {
    return providers_.get(index);
  }
  // Replaces a shared immutable list with a mutable copy before it is changed.
  public final void ensureProvidersIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Provider> tmp = providers_;
    if (!tmp.isModifiable()) {
      providers_ =
          mutableCopy(tmp);
     }
  }

  public final void setProviders(
      int index, Provider value) {
    value.getClass();
  ensureProvidersIsMutable();
    providers_.set(index, value);
  }

  public final void addProviders(Provider value) {
    value.getClass();
  ensureProvidersIsMutable();
    providers_.add(value);
  }

  public final void addProvidersAt(
      int index, Provider value) {
    value.getClass();
  ensureProvidersIsMutable();
    providers_.add(index, value);
  }

  public final void addAllProviders(
      Iterable<? extends Provider> values) {
    ensureProvidersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, providers_);
  }

  public final void clearProviders() {
    providers_ = emptyProtobufList();
  }

  public final void removeProviders(
      int index) {
    ensureProvidersIsMutable();
    providers_.remove(index);
  }

  public static RuleSet2 parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RuleSet2 parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RuleSet2 parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RuleSet2 parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RuleSet2 parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RuleSet2 parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RuleSet2 parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RuleSet2 parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RuleSet2 parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RuleSet2 parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RuleSet2 parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RuleSet2 parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RuleSet2 prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        RuleSet2, Builder> implements
      RuleSetOrBuilder2 {
    // Construct using RuleSet2.newBuilder()
    public Builder() {
      super(RuleSet2.defaultInstance());
    }


    @java.lang.Override
    public List<Rule2> getRulesList() {
      return java.util.Collections.unmodifiableList(
          instance.getRulesList());
    }
    @java.lang.Override
    public int getRulesCount() {
      return instance.getRulesCount();
    }
    @java.lang.Override
    public Rule2 getRules(int index) {
      return instance.getRules(index);
    }
    public Builder setRules(
        int index, Rule2 value) {
      copyOnWrite();
      instance.setRules(index, value);
      return this;
    }

    public Builder setRules(
        int index, Rule2.Builder builderForValue) {
      copyOnWrite();
      instance.setRules(index,
        builderForValue.build());
      return this;
    }

    public Builder addRules(Rule2 value) {
      copyOnWrite();
      instance.addRules(value);
      return this;
    }

    public Builder addRules(int index, Rule2 value) {
      copyOnWrite();
      instance.addRulesAt(index, value);
      return this;
    }

    public Builder addRules(
        Rule2.Builder builderForValue) {
      copyOnWrite();
      instance.addRules(builderForValue.build());
      return this;
    }

    public Builder addRules(
        int index, Rule2.Builder builderForValue) {
      copyOnWrite();
      instance.addRulesAt(index,
          builderForValue.build());
      return this;
    }

    public Builder addAllRules(
        Iterable<? extends Rule2> values) {
      copyOnWrite();
      instance.addAllRules(values);
      return this;
    }

    public Builder clearRules() {
      copyOnWrite();
      instance.clearRules();
      return this;
    }

    public Builder removeRules(int index) {
      copyOnWrite();
      instance.removeRules(index);
      return this;
    }

    @java.lang.Override
    public List<Provider> getProvidersList() {
      return java.util.Collections.unmodifiableList(
          instance.getProvidersList());
    }
    @java.lang.Override
    public int getProvidersCount() {
      return instance.getProvidersCount();
    }
    @java.lang.Override
    public Provider getProviders(int index) {
      return instance.getProviders(index);
    }
    public Builder setProviders(
        int index, Provider value) {
      copyOnWrite();
      instance.setProviders(index, value);
      return this;
    }

    public Builder setProviders(
        int index, Provider.Builder builderForValue) {
      copyOnWrite();
      instance.setProviders(index,
        builderForValue.build());
      return this;
    }

    public Builder addProviders(Provider value) {
      copyOnWrite();
      instance.addProviders(value);
      return this;
    }

    public Builder addProviders(int index, Provider value) {
      copyOnWrite();
      instance.addProvidersAt(index, value);
      return this;
    }

    public Builder addProviders(
        Provider.Builder builderForValue) {
      copyOnWrite();
      instance.addProviders(builderForValue.build());
      return this;
    }

    public Builder addProviders(
        int index, Provider.Builder builderForValue) {
      copyOnWrite();
      instance.addProvidersAt(index,
          builderForValue.build());
      return this;
    }

    public Builder addAllProviders(
        Iterable<? extends Provider> values) {
      copyOnWrite();
      instance.addAllProviders(values);
      return this;
    }

    public Builder clearProviders() {
      copyOnWrite();
      instance.clearProviders();
      return this;
    }

    public Builder removeProviders(int index) {
      copyOnWrite();
      instance.removeProviders(index);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RuleSet2();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "rules_",
            Rule2.class,
            "providers_",
            Provider.class,
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0003\u0004\u0002\u0000\u0002\u0000\u0003\u001b\u0004\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RuleSet2> parser = PARSER;
        if (parser == null) {
          synchronized (RuleSet2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RuleSet2>(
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


  private static final RuleSet2 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RuleSet2();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      RuleSet2.class, DEFAULT_INSTANCE);
  }

  public static RuleSet2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RuleSet2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RuleSet2> PARSER;

  public static com.google.protobuf.Parser<RuleSet2> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
