package api;

public  final class ResourceRef extends
    com.google.protobuf.GeneratedMessageLite<
        ResourceRef, ResourceRef.Builder> implements
    ResourceRefOrBuilder {
  private ResourceRef() {
    kind_ = "";
    path_ = "";
  }
  public static final int KIND_FIELD_NUMBER = 1;
  private String kind_;
  @java.lang.Override
  public String getKind() {
    return kind_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getKindBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(kind_);
  }
  public final void setKind(
      String value) {
    value.getClass();
  
    kind_ = value;
  }
  public final void setKindBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    kind_ = value.toStringUtf8();
  }
  public final void clearKind() {
    kind_ = getDefaultInstance().getKind();
  }

  public static final int PATH_FIELD_NUMBER = 2;
  private String path_;
  @java.lang.Override
  public String getPath() {
    return path_;
  }
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPathBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(path_);
  }
  public final void setPath(
      String value) {
    value.getClass();
  
    path_ = value;
  }
  public final void setPathBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    path_ = value.toStringUtf8();
  }
  public final void clearPath() {
    path_ = getDefaultInstance().getPath();
  }

  public static ResourceRef parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ResourceRef parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResourceRef parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ResourceRef parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResourceRef parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ResourceRef parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ResourceRef parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ResourceRef parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ResourceRef parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ResourceRef parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static ResourceRef parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ResourceRef parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ResourceRef prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ResourceRef, Builder> implements
      ResourceRefOrBuilder {
    // Construct using ResourceRef.newBuilder()
    public Builder() {
      super(ResourceRef.defaultInstance());
    }


    @java.lang.Override
    public String getKind() {
      return instance.getKind();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getKindBytes() {
      return instance.getKindBytes();
    }
    public Builder setKind(
        String value) {
      copyOnWrite();
      instance.setKind(value);
      return this;
    }
    public Builder clearKind() {
      copyOnWrite();
      instance.clearKind();
      return this;
    }
    public Builder setKindBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setKindBytes(value);
      return this;
    }

    @java.lang.Override
    public String getPath() {
      return instance.getPath();
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPathBytes() {
      return instance.getPathBytes();
    }
    public Builder setPath(
        String value) {
      copyOnWrite();
      instance.setPath(value);
      return this;
    }
    public Builder clearPath() {
      copyOnWrite();
      instance.clearPath();
      return this;
    }
    public Builder setPathBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPathBytes(value);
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
        return new ResourceRef();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "kind_",
            "path_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ResourceRef> parser = PARSER;
        if (parser == null) {
          synchronized (ResourceRef.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ResourceRef>(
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


  private static final ResourceRef DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ResourceRef();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ResourceRef.class, DEFAULT_INSTANCE);
  }

  public static ResourceRef getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ResourceRef defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ResourceRef> PARSER;

  public static com.google.protobuf.Parser<ResourceRef> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
