package api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;

import java.io.IOException;
import java.util.Map;

public final class MetricLabels extends
    GeneratedMessageLite<MetricLabels, MetricLabels.Builder> implements
    MetricLabelsOrBuilder {
  private MetricLabels() {
    type_ = "";
  }
  public static final int LABELS_FIELD_NUMBER = 2;
  /**
   * 标签 map 的默认条目 (string -> string).
   */
  public static final class DefaultsHolder {
    public static final MapEntryLite<
        String, String> defaultEntry =
            MapEntryLite
            .<String, String>newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  private MapFieldLite<
      String, String> labels_ = MapFieldLite.emptyMapField();
  public final MapFieldLite<String, String>
  internalLabels() {
    return labels_;
  }
  public final MapFieldLite<String, String>
  mutableInternalLabels() {
    if (!labels_.isMutable()) {
      labels_ = labels_.mutableCopy();
    }
    return labels_;
  }
  @Override
  public int getLabelsCount() {
    return internalLabels().size();
  }
  @Override
  public boolean containsLabel(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    return internalLabels().containsKey(key);
  }
  /**
   * 使用 {@link #getLabelsMap()} 代替.
   */
  @Override
  @Deprecated
  public Map<String, String> getLabels() {
    return getLabelsMap();
  }
  @Override
  public Map<String, String> getLabelsMap() {
    return Collections.unmodifiableMap(
        internalLabels());
  }
  @Override
  public String getLabelOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    MapFieldLite<String, String> map =
        internalLabels();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  @Override
  public String getLabelOrThrow(String key) {
    if (key == null) { throw new NullPointerException(); }
    MapFieldLite<String, String> map =
        internalLabels();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }
  public final Map<String, String>
  getMutableLabels() {
    return mutableInternalLabels();
  }

  public static final int TYPE_FIELD_NUMBER = 3;
  private String type_;
  @Override
  public String getType() {
    return type_;
  }
  @Override
  public ByteString
      getTypeBytes() {
    return ByteString.copyFromUtf8(type_);
  }
  private void setType(
      String value) {
    value.getClass();

    type_ = value;
  }
  private void setTypeBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    type_ = value.toStringUtf8();

  }
  private void clearType() {

    type_ = getDefaultInstance().getType();
  }

  public static MetricLabels parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MetricLabels parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MetricLabels parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MetricLabels parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MetricLabels parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MetricLabels parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MetricLabels parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MetricLabels parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MetricLabels parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MetricLabels parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MetricLabels parseFrom(java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MetricLabels parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MetricLabels prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MetricLabels, Builder> implements
      MetricLabelsOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getLabelsCount() {
      return instance.getLabelsMap().size();
    }
    @Override
    public boolean containsLabel(
        String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      return instance.getLabelsMap().containsKey(key);
    }

    public Builder clearLabels() {
      copyOnWrite();
      instance.getMutableLabels().clear();
      return this;
    }

    public Builder removeLabel(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableLabels().remove(key);
      return this;
    }
    /**
     * 使用 {@link #getLabelsMap()} 代替.
     */
    @Override
    @Deprecated
    public Map<String, String> getLabels() {
      return getLabelsMap();
    }
    @Override
    public Map<String, String> getLabelsMap() {
      return Collections.unmodifiableMap(
          instance.getLabelsMap());
    }
    @Override
    public String getLabelOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          instance.getLabelsMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    @Override
    public String getLabelOrThrow(String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          instance.getLabelsMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder putLabel(String key, String value) {
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      copyOnWrite();
      instance.getMutableLabels().put(key, value);
      return this;
    }



    public Builder putAllLabels(
        Map<String, String> values) {
      copyOnWrite();
      instance.getMutableLabels().putAll(values);
      return this;
    }


    /**
     * <code>string type = 3;</code>
     * @return The type.
     */
    @Override
    public String getType() {
      return instance.getType();
    }
    /**
     * <code>string type = 3;</code>
     * @return The bytes for type.
     */
    @Override
    public ByteString
        getTypeBytes() {
      return instance.getTypeBytes();
    }
    /**
     * <code>string type = 3;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(
        String value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <code>string type = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }
    /**
     * <code>string type = 3;</code>
     * @param value The bytes for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTypeBytes(value);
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
        return new MetricLabels();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "labels_",
            DefaultsHolder.defaultEntry,
            "type_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0001\u0000\u0000"
              + "\u00022\u0003\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MetricLabels> parser = PARSER;
        if (parser == null) {
          synchronized (MetricLabels.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<MetricLabels>(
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


  private static final MetricLabels DEFAULT_INSTANCE;
  static {
    MetricLabels defaultInstance = new MetricLabels();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        MetricLabels.class, defaultInstance);
  }

  public static MetricLabels getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MetricLabels> PARSER;

  public static Parser<MetricLabels> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
