package app.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.Collections;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Message holding a repeated list of field paths.
 */
public final class FieldMask extends
    com.google.protobuf.GeneratedMessageLite<
        FieldMask, FieldMask.Builder> implements
    FieldMaskOrBuilder {

  public static final int FIELD_PATHS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<String> fieldPaths_ =
      com.google.protobuf.GeneratedMessageLite.emptyProtobufList();

  public static FieldMask getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static FieldMask.Builder newBuilder() {
    return (FieldMask.Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static FieldMask.Builder newBuilder(FieldMask prototype) {
    return (FieldMask.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static FieldMask parseDelimitedFrom(InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static FieldMask parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FieldMask parseFrom(com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static FieldMask parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FieldMask parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static FieldMask parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FieldMask parseFrom(InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static FieldMask parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FieldMask parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static FieldMask parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FieldMask parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static FieldMask parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  // Static helpers through which the Builder mutates its wrapped message.
  public static void addFieldPathsTo(
      FieldMask message, String value) {
    message.addFieldPaths(value);
  }

  public static void setFieldPathsTo(
      FieldMask message, int index, String value) {
    message.setFieldPaths(index, value);
  }

  public static FieldMask defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void addAllFieldPathsTo(
      FieldMask message, Iterable values) {
    message.addAllFieldPaths(values);
  }

  public static void clearFieldPathsOn(FieldMask message) {
    message.clearFieldPaths();
  }

  public static void addFieldPathsBytesTo(
      FieldMask message,
      com.google.protobuf.ByteString value) {
    message.addFieldPathsBytes(value);
  }

  public final void setFieldPaths(
      int index, String value) {
    value.getClass();
    ensureFieldPathsIsMutable();
    fieldPaths_.set(index, value);
  }

  @Override
  public int getFieldPathsCount() {
    return fieldPaths_.size();
  }

  @Override
  public List<String> getFieldPathsList() {
    return fieldPaths_;
  }

  @Override
  public com.google.protobuf.ByteString
      getFieldPathsBytes(int index) {
    return com.google.protobuf.ByteString.copyFromUtf8(fieldPaths_.get(index));
  }

  @Override
  public String getFieldPaths(int index) {
    return fieldPaths_.get(index);
  }

  public final void addAllFieldPaths(
      Iterable<String> values) {
    ensureFieldPathsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, fieldPaths_);
  }

  public final void addFieldPaths(
      String value) {
    value.getClass();
    ensureFieldPathsIsMutable();
    fieldPaths_.add(value);
  }

  public final void addFieldPathsBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    ensureFieldPathsIsMutable();
    fieldPaths_.add(value.toStringUtf8());
  }

  public final void clearFieldPaths() {
    fieldPaths_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
  }

  public final void ensureFieldPathsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<String> tmp = fieldPaths_;
    if (!tmp.isModifiable()) {
      fieldPaths_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        FieldMask, Builder> implements
      FieldMaskOrBuilder {
    public Builder() {
      super(FieldMask.defaultInstance());
    }

    @Override
    public int getFieldPathsCount() {
      return instance.getFieldPathsCount();
    }

    @Override
    public List<String> getFieldPathsList() {
      return Collections.unmodifiableList(
          instance.getFieldPathsList());
    }

    @Override
    public com.google.protobuf.ByteString
        getFieldPathsBytes(int index) {
      return instance.getFieldPathsBytes(index);
    }

    @Override
    public String getFieldPaths(int index) {
      return instance.getFieldPaths(index);
    }

    public Builder addAllFieldPaths(
        Iterable<String> values) {
      copyOnWrite();
      FieldMask.addAllFieldPathsTo(instance, values);
      return this;
    }

    public Builder addFieldPaths(
        String value) {
      copyOnWrite();
      FieldMask.addFieldPathsTo(instance, value);
      return this;
    }

    public Builder addFieldPathsBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      FieldMask.addFieldPathsBytesTo(instance, value);
      return this;
    }

    public Builder clearFieldPaths() {
      copyOnWrite();
      FieldMask.clearFieldPathsOn(instance);
      return this;
    }

    public Builder setFieldPaths(
        int index, String value) {
      copyOnWrite();
      FieldMask.setFieldPathsTo(instance, index, value);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FieldMask();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = {"fieldPaths_"};
          java.lang.String info =
              "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u021a";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<FieldMask> parser = PARSER;
        if (parser == null) {
          synchronized (FieldMask.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<FieldMask>(DEFAULT_INSTANCE);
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

  private static volatile Parser<FieldMask> PARSER;

  private static final FieldMask DEFAULT_INSTANCE;
  static {
    FieldMask defaultInstance = new FieldMask();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      FieldMask.class, defaultInstance);
  }

  public static Parser<FieldMask> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
