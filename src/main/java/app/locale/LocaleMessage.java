package app.locale;

import com.google.protobuf.GeneratedMessageLite;

public final class LocaleMessage extends
    GeneratedMessageLite<
        LocaleMessage, LocaleMessage.Builder> implements
    LocaleMessageOrBuilder {
  private LocaleMessage() {
    locale_ = "";
    message_ = "";
  }
  public static final int LOCALE_FIELD_NUMBER = 1;
  private String locale_;
  /**
   * <code>string locale = 1;</code>
   * @return The locale.
   */
  @Override
  public String getLocale() {
    return locale_;
  }
  /**
   * <code>string locale = 1;</code>
   * @return The bytes for locale.
   */
  @Override
  public com.google.protobuf.ByteString getLocaleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(locale_);
  }
  /**
   * <code>string locale = 1;</code>
   * @param value The locale to set.
   */
  public final void setLocale(
      String value) {
    value.getClass();

    locale_ = value;
  }
  /**
   * <code>string locale = 1;</code>
   * @param value The bytes for locale to set.
   */
  public final void setLocaleBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    locale_ = value.toStringUtf8();
  }
  /**
   * <code>string locale = 1;</code>
   */
  public final void clearLocale() {

    locale_ = getDefaultInstance().getLocale();
  }

  public static final int MESSAGE_FIELD_NUMBER = 2;
  private String message_;
  /**
   * <code>string message = 2;</code>
   * @return The message.
   */
  @Override
  public String getMessage() {
    return message_;
  }
  /**
   * <code>string message = 2;</code>
   * @return The bytes for message.
   */
  @Override
  public com.google.protobuf.ByteString getMessageBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(message_);
  }
  /**
   * <code>string message = 2;</code>
   * @param value The message to set.
   */
  private void setMessage(
      String value) {
    value.getClass();

    message_ = value;
  }
  /**
   * <code>string message = 2;</code>
   * @param value The bytes for message to set.
   */
  private void setMessageBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

    message_ = value.toStringUtf8();
  }
  /**
   * <code>string message = 2;</code>
   */
  private void clearMessage() {

    message_ = getDefaultInstance().getMessage();
  }

  public static LocaleMessage parseFromBytes(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return
        GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
  }
  public static LocaleMessage parseFromBytesWithRegistry(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LocaleMessage parseFromByteBuffer(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LocaleMessage parseFromByteBufferWithRegistry(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LocaleMessage parseFromByteString(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LocaleMessage parseFromByteStringWithRegistry(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LocaleMessage parseFromStream(
      java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LocaleMessage parseFromStreamWithRegistry(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LocaleMessage parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static LocaleMessage parseDelimitedFromWithRegistry(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LocaleMessage parseFromCodedStream(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static LocaleMessage parseFromCodedStreamWithRegistry(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(LocaleMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        LocaleMessage, Builder> implements
      LocaleMessageOrBuilder {
    public Builder() {
      super(LocaleMessage.defaultInstance());
    }


    /**
     * <code>string locale = 1;</code>
     * @return The locale.
     */
    @Override
    public String getLocale() {
      return instance.getLocale();
    }
    /**
     * <code>string locale = 1;</code>
     * @return The bytes for locale.
     */
    @Override
    public com.google.protobuf.ByteString getLocaleBytes() {
      return instance.getLocaleBytes();
    }
    /**
     * <code>string locale = 1;</code>
     * @param value The locale to set.
     * @return This builder for chaining.
     */
    public Builder setLocale(
        String value) {
      copyOnWrite();
      LocaleMessage.setLocaleOf(instance, value);
      return this;
    }
    /**
     * <code>string locale = 1;</code>
     * @param value The bytes for locale to set.
     * @return This builder for chaining.
     */
    public Builder setLocaleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      LocaleMessage.setLocaleBytesOf(instance, value);
      return this;
    }
    /**
     * <code>string locale = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearLocale() {
      copyOnWrite();
      LocaleMessage.clearLocaleOf(instance);
      return this;
    }

    /**
     * <code>string message = 2;</code>
     * @return The message.
     */
    @Override
    public String getMessage() {
      return instance.getMessage();
    }
    /**
     * <code>string message = 2;</code>
     * @return The bytes for message.
     */
    @Override
    public com.google.protobuf.ByteString getMessageBytes() {
      return instance.getMessageBytes();
    }
    /**
     * <code>string message = 2;</code>
     * @param value The message to set.
     * @return This builder for chaining.
     */
    public Builder setMessage(
        String value) {
      copyOnWrite();
      LocaleMessage.setMessageOf(instance, value);
      return this;
    }
    /**
     * <code>string message = 2;</code>
     * @param value The bytes for message to set.
     * @return This builder for chaining.
     */
    public Builder setMessageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      LocaleMessage.setMessageBytesOf(instance, value);
      return this;
    }
    /**
     * <code>string message = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearMessage() {
      copyOnWrite();
      LocaleMessage.clearMessageOf(instance);
      return this;
    }
  }
  public static LocaleMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static com.google.protobuf.Parser<LocaleMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static LocaleMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setLocaleBytesOf(LocaleMessage instance, com.google.protobuf.ByteString value) {
    instance.setLocaleBytes(value);
  }
  public static void setMessageOf(LocaleMessage instance, String value) {
    instance.setMessage(value);
  }
  public static void setMessageBytesOf(LocaleMessage instance, com.google.protobuf.ByteString value) {
    instance.setMessageBytes(value);
  }
  public static void clearMessageOf(LocaleMessage instance) {
    instance.clearMessage();
  }
  public static void setLocaleOf(LocaleMessage instance, String value) {
    instance.setLocale(value);
  }
  public static void clearLocaleOf(LocaleMessage instance) {
    instance.clearLocale();
  }
  private static final LocaleMessage DEFAULT_INSTANCE;
  static {
    LocaleMessage defaultInstance = new LocaleMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        LocaleMessage.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke methodToInvoke,
      Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "locale_",
            "message_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }

      case NEW_MUTABLE_INSTANCE: {
        return new LocaleMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }

      case GET_PARSER: {
        com.google.protobuf.Parser<LocaleMessage> parser = PARSER;
        if (parser == null) {
          synchronized (LocaleMessage.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                       new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }
        }
      }
      private static volatile com.google.protobuf.Parser<LocaleMessage> PARSER;
}
