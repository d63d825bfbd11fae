package app.locale;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

import java.util.Collections;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf message holding a status code, a message and a list of details.
 */
public final class Status extends GeneratedMessageLite<Status, Status.StatusBuilder>
    implements StatusOrBuilder {
  public Status() {
    message_ = "";
    details_ = emptyProtobufList();
  }
  public static final int CODE_FIELD_NUMBER = 1;
  private int code_;
  /**
   * <code>int32 code = 1;</code>
   */
  @Override
  public int getCode() {
    return code_;
  }
  /**
   * <code>int32 code = 1;</code>
   */
  private void setCode(int value) {

    code_ = value;
  }
  /**
   * <code>int32 code = 1;</code>
   */
  private void clearCode() {

    code_ = 0;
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
   */
  private void clearMessage() {

    message_ = getDefaultInstance().getMessage();
  }
  /**
   * <code>string message = 2;</code>
   * @param value The bytes for message to set.
   */
  private void setMessageBytes(
      com.google.protobuf.ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    message_ = value.toStringUtf8();

  }

  public static final int DETAILS_FIELD_NUMBER = 3;
  private Internal.ProtobufList<com.google.protobuf.Any> details_;
  @Override
  public List<com.google.protobuf.Any> getDetailsList() {
    return details_;
  }
  public List<? extends com.google.protobuf.AnyOrBuilder>
  getDetailsOrBuilderList() {
    return details_;
  }
  @Override
  public int getDetailsCount() {
    return details_.size();
  }
  @Override
  public com.google.protobuf.Any getDetails(int index) {
    return details_.get(index);
  }
  public com.google.protobuf.AnyOrBuilder getDetailsOrBuilder(
      int index) {
    return details_.get(index);
  }
  private void ensureDetailsIsMutable() {
    Internal.ProtobufList<com.google.protobuf.Any> tmp = details_;
    if (!tmp.isModifiable()) {
      details_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setDetails(
      int index, com.google.protobuf.Any value) {
    value.getClass();
    ensureDetailsIsMutable();
    details_.set(index, value);
  }
  private void addDetails(com.google.protobuf.Any value) {
    value.getClass();
    ensureDetailsIsMutable();
    details_.add(value);
  }
  private void addDetails(
      int index, com.google.protobuf.Any value) {
    value.getClass();
    ensureDetailsIsMutable();
    details_.add(index, value);
  }
  private void addAllDetails(
      Iterable<? extends com.google.protobuf.Any> values) {
    ensureDetailsIsMutable();
    AbstractMessageLite.addAll(
        values, details_);
  }
  private void clearDetails() {
    details_ = emptyProtobufList();
  }
  private void removeDetails(int index) {
    ensureDetailsIsMutable();
    details_.remove(index);
  }

  public static Status parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Status parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Status parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Status parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Status parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Status parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Status parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Status parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Status parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Status parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Status parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Status parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Status.StatusBuilder newBuilder() {
    return (Status.StatusBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Status.StatusBuilder newBuilder(Status prototype) {
    return (Status.StatusBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Builder for {@link Status}.
   */
  public static final class StatusBuilder extends
      GeneratedMessageLite.Builder<
        Status, Status.StatusBuilder> implements
      StatusOrBuilder {
    public StatusBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 code = 1;</code>
     */
    @Override
    public int getCode() {
      return instance.getCode();
    }
    /**
     * <code>int32 code = 1;</code>
     */
    public Status.StatusBuilder setCode(int value) {
      copyOnWrite();
      instance.setCode(value);
      return this;
    }
    /**
     * <code>int32 code = 1;</code>
     */
    public Status.StatusBuilder clearCode() {
      copyOnWrite();
      instance.clearCode();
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
    public com.google.protobuf.ByteString
        getMessageBytes() {
      return instance.getMessageBytes();
    }
    /**
     * <code>string message = 2;</code>
     * @param value The message to set.
     */
    public Status.StatusBuilder setMessage(
        String value) {
      copyOnWrite();
      instance.setMessage(value);
      return this;
    }
    /**
     * <code>string message = 2;</code>
     */
    public Status.StatusBuilder clearMessage() {
      copyOnWrite();
      instance.clearMessage();
      return this;
    }
    /**
     * <code>string message = 2;</code>
     * @param value The bytes for message to set.
     */
    public Status.StatusBuilder setMessageBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMessageBytes(value);
      return this;
    }

    @Override
    public List<com.google.protobuf.Any> getDetailsList() {
      return Collections.unmodifiableList(
          instance.getDetailsList());
    }
    @Override
    public int getDetailsCount() {
      return instance.getDetailsCount();
    }
    @Override
    public com.google.protobuf.Any getDetails(int index) {
      return instance.getDetails(index);
    }
    public Status.StatusBuilder setDetails(
        int index, com.google.protobuf.Any value) {
      copyOnWrite();
      instance.setDetails(index, value);
      return this;
    }
    public Status.StatusBuilder setDetails(
        int index, com.google.protobuf.Any.Builder builderForValue) {
      copyOnWrite();
      instance.setDetails(index,
          builderForValue.build());
      return this;
    }
    public Status.StatusBuilder addDetails(com.google.protobuf.Any value) {
      copyOnWrite();
      instance.addDetails(value);
      return this;
    }
    public Status.StatusBuilder addDetails(
        int index, com.google.protobuf.Any value) {
      copyOnWrite();
      instance.addDetails(index, value);
      return this;
    }
    public Status.StatusBuilder addDetails(
        com.google.protobuf.Any.Builder builderForValue) {
      copyOnWrite();
      instance.addDetails(builderForValue.build());
      return this;
    }
    public Status.StatusBuilder addDetails(
        int index, com.google.protobuf.Any.Builder builderForValue) {
      copyOnWrite();
      instance.addDetails(index,
          builderForValue.build());
      return this;
    }
    public Status.StatusBuilder addAllDetails(
        Iterable<? extends com.google.protobuf.Any> values) {
      copyOnWrite();
      instance.addAllDetails(values);
      return this;
    }
    public Status.StatusBuilder clearDetails() {
      copyOnWrite();
      instance.clearDetails();
      return this;
    }
    public Status.StatusBuilder removeDetails(int index) {
      copyOnWrite();
      instance.removeDetails(index);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Status();
      }
      case NEW_BUILDER: {
        return new Status.StatusBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "code_",
            "message_",
            "details_",
            com.google.protobuf.Any.class,
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0002\u0208" +
              "\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Status> parser = PARSER;
        if (parser == null) {
          synchronized (Status.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Status>(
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


  private static final Status DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Status();
    GeneratedMessageLite.registerDefaultInstance(
      Status.class, DEFAULT_INSTANCE);
  }
  public static Status getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Status> PARSER;

  public static Parser<Status> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
