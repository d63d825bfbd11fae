package app.module;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NamedVersion extends
    GeneratedMessageLite<NamedVersion, NamedVersion.NamedVersionBuilder> implements
    NamedVersionOrBuilder {

  private int bitField0_;

  public static final int NAME_FIELD_NUMBER = 1;

  private String name_ = "";

  @Override
  public String getName() {
    return name_;
  }

  @Override
  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }

  private void setName(
      String value) {
    value.getClass();

    name_ = value;
  }

  private void clearName() {
    name_ = getDefaultInstance().getName();
  }

  private void setNameBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();

  }

  public static final int VERSION_FIELD_NUMBER = 2;

  private Timestamp version_;

  /**
   * @return Whether the version field is set.
   */
  @Override
  public boolean hasVersion() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  @Override
  public Timestamp getVersion() {
    return version_ == null ? Timestamp.getDefaultInstance() : version_;
  }

  public final void setVersion(Timestamp value) {
    value.getClass();
    version_ = value;
    bitField0_ |= 0x00000001;
  }

  public final void mergeVersion(Timestamp value) {
    value.getClass();
    if (version_ != null &&
        version_ != Timestamp.getDefaultInstance()) {
      version_ =
              Timestamp.newBuilder(version_).mergeFrom(value).buildPartial();
    } else {
      version_ = value;
    }
    bitField0_ |= 0x00000001;
  }

  public final void clearVersion() {
    version_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static NamedVersion parseFromBytes(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NamedVersion parseFromBytesWithRegistry(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NamedVersion parseFromByteBuffer(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NamedVersion parseFromByteBufferWithRegistry(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static NamedVersion parseFromByteString(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static NamedVersion parseFromByteStringWithRegistry(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static NamedVersion parseFromCodedInput(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NamedVersion parseFromCodedInputWithRegistry(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NamedVersion parseFromStream(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static NamedVersion parseFromStreamWithRegistry(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static NamedVersion parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static NamedVersion parseDelimitedFromWithRegistry(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static NamedVersionBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static NamedVersionBuilder newBuilder(NamedVersion prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class NamedVersionBuilder extends
          GeneratedMessageLite.Builder<
              NamedVersion, NamedVersionBuilder> implements
          NamedVersionOrBuilder {
    public NamedVersionBuilder() {
      super(defaultInstance());
    }

    @Override
    public String getName() {
      return instance.getName();
    }
    @Override
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    public NamedVersionBuilder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    public NamedVersionBuilder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    public NamedVersionBuilder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    @Override
    public boolean hasVersion() {
      return instance.hasVersion();
    }
    @Override
    public Timestamp getVersion() {
      return instance.getVersion();
    }
    public NamedVersionBuilder setVersion(Timestamp value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    public NamedVersionBuilder setVersionBuilder(
    Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setVersion(builderForValue.build());
      return this;
    }

    public NamedVersionBuilder mergeVersion(Timestamp value) {
      copyOnWrite();
      instance.mergeVersion(value);
      return this;
    }

    public NamedVersionBuilder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked"})
  public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new NamedVersion();
      }
      case NEW_BUILDER: {
        return new NamedVersionBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names are resolved reflectively and must match the declared fields.
          Object[] objects = new Object[] {
            "bitField0_",
            "name_",
            "version_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u1009\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<NamedVersion> parser = PARSER;
        if (parser == null) {
          synchronized (NamedVersion.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(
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


  private static final NamedVersion DEFAULT_INSTANCE;
  static {
    NamedVersion defaultInstance = new NamedVersion();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      NamedVersion.class, defaultInstance);
  }
  public static NamedVersion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static NamedVersion defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<NamedVersion> PARSER;

  public static Parser<NamedVersion> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
