package range;

import boundary.Boundary;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code Range}
 */
public  final class Range extends
    GeneratedMessageLite<
      Range, Range.Builder> implements
    RangeOrBuilder {
  private Range() {
  }
  private int bitField0_;
  public static final int LOW_FIELD_NUMBER = 1;
  private Boundary low_;
  /**
   * <code>Boundary low = 1;</code>
   */
  @Override
  public boolean hasLow() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>Boundary low = 1;</code>
   */
  @Override
  public Boundary getLow() {
    return low_ == null ? Boundary.getDefaultInstance() : low_;
  }
  /**
   * <code>Boundary low = 1;</code>
   */
  public final void setLow(Boundary value) {
    value.getClass();
  low_ = value;
    bitField0_ |= 0x00000001;
    }
  /**
   * <code>Boundary low = 1;</code>
   */
  @SuppressWarnings({"ReferenceEquality"})
  public final void mergeLow(Boundary value) {
    value.getClass();
  if (low_ != null &&
        low_ != Boundary.getDefaultInstance()) {
      low_ =
        Boundary.newBuilder(low_).mergeFrom(value).buildPartial();
    } else {
      low_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  /**
   * <code>Boundary low = 1;</code>
   */
  public final void clearLow() {  low_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int HIGH_FIELD_NUMBER = 2;
  private Boundary high_;
  /**
   * <code>Boundary high = 2;</code>
   */
  @Override
  public boolean hasHigh() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>Boundary high = 2;</code>
   */
  @Override
  public Boundary getHigh() {
    return high_ == null ? Boundary.getDefaultInstance() : high_;
  }
  /**
   * <code>Boundary high = 2;</code>
   */
  public final void setHigh(Boundary value) {
    value.getClass();
  high_ = value;
    bitField0_ |= 0x00000002;
    }
  /**
   * <code>Boundary high = 2;</code>
   */
  @SuppressWarnings({"ReferenceEquality"})
  public final void mergeHigh(Boundary value) {
    value.getClass();
  if (high_ != null &&
        high_ != Boundary.getDefaultInstance()) {
      high_ =
        Boundary.newBuilder(high_).mergeFrom(value).buildPartial();
    } else {
      high_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  /**
   * <code>Boundary high = 2;</code>
   */
  public final void clearHigh() {  high_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static Range parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Range parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Range parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Range parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Range parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Range parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Range parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Range parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Range parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Range parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Range parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Range parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Range prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Range}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Range, Builder> implements
      RangeOrBuilder {
    // Construct using Range.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>Boundary low = 1;</code>
     */
    @Override
    public boolean hasLow() {
      return instance.hasLow();
    }
    /**
     * <code>Boundary low = 1;</code>
     */
    @Override
    public Boundary getLow() {
      return instance.getLow();
    }
    /**
     * <code>Boundary low = 1;</code>
     */
    public Builder setLow(Boundary value) {
      copyOnWrite();
      instance.setLow(value);
      return this;
      }
    /**
     * <code>Boundary low = 1;</code>
     */
    public Builder setLow(
        Boundary.Builder builderForValue) {
      copyOnWrite();
      instance.setLow(builderForValue.build());
      return this;
    }
    /**
     * <code>Boundary low = 1;</code>
     */
    public Builder mergeLow(Boundary value) {
      copyOnWrite();
      instance.mergeLow(value);
      return this;
    }
    /**
     * <code>Boundary low = 1;</code>
     */
    public Builder clearLow() {  copyOnWrite();
      instance.clearLow();
      return this;
    }

    /**
     * <code>Boundary high = 2;</code>
     */
    @Override
    public boolean hasHigh() {
      return instance.hasHigh();
    }
    /**
     * <code>Boundary high = 2;</code>
     */
    @Override
    public Boundary getHigh() {
      return instance.getHigh();
    }
    /**
     * <code>Boundary high = 2;</code>
     */
    public Builder setHigh(Boundary value) {
      copyOnWrite();
      instance.setHigh(value);
      return this;
      }
    /**
     * <code>Boundary high = 2;</code>
     */
    public Builder setHigh(
        Boundary.Builder builderForValue) {
      copyOnWrite();
      instance.setHigh(builderForValue.build());
      return this;
    }
    /**
     * <code>Boundary high = 2;</code>
     */
    public Builder mergeHigh(Boundary value) {
      copyOnWrite();
      instance.mergeHigh(value);
      return this;
    }
    /**
     * <code>Boundary high = 2;</code>
     */
    public Builder clearHigh() {  copyOnWrite();
      instance.clearHigh();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke methodToInvoke,
      Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE: {
        return new Range();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "low_",
            "high_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000" +
              "\u0002\u1009\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Range> parser = PARSER;
        if (parser == null) {
          synchronized (Range.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  private static final Range DEFAULT_INSTANCE;
  static {
    Range defaultInstance = new Range();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Range.class, defaultInstance);
  }

  public static Range getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Range> PARSER;

  public static Parser<Range> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
