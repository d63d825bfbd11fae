package api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.util.Collections;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class TypeWithLabels extends
    GeneratedMessageLite<
        TypeWithLabels, TypeWithLabels.Builder> implements
    TypeWithLabelsOrBuilder {
  public TypeWithLabels() {
    labels_ = com.google.protobuf.MapFieldLite.emptyMapField();
    type_ = "";
  }

  private Map<String, String> mutableLabels() {
    return ensureMutableLabels();
  }

  private com.google.protobuf.MapFieldLite<String, String> labelsRef() {
    return labels_;
  }

  private com.google.protobuf.MapFieldLite<String, String> ensureMutableLabels() {
    if (!labels_.isMutable()) {
      labels_ = labels_.mutableCopy();
    }
    return labels_;
  }
  public static final int LABELS_FIELD_NUMBER = 2;
  private com.google.protobuf.MapFieldLite<
      String, String> labels_;
  /**
   * {@code map<string, string> labels = 2;}
   */
  @SuppressWarnings("deprecation")
  @Override

  public int getLabelsCount() {
    return labelsRef().size();
  }
  /**
   * {@code map<string, string> labels = 2;}
   */
  @Override

  public boolean containsLabels(
      String key) {
    key.getClass();
    return labelsRef().containsKey(key);
  }
  /**
   * Use {@link #getLabelsMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, String> getLabels() {
    return getLabelsMap();
  }
  /**
   * {@code map<string, string> labels = 2;}
   */
  @Override

  public Map<String, String> getLabelsMap() {
    return Collections.unmodifiableMap(
        labelsRef());
  }
  /**
   * {@code map<string, string> labels = 2;}
   */
  @Override

  public String getLabelOrDefault(
      String key,
      String defaultValue) {
    key.getClass();
    com.google.protobuf.MapFieldLite<String, String> map =
        labelsRef();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * {@code map<string, string> labels = 2;}
   */
  @Override

  public String getLabelOrThrow(
      String key) {
    key.getClass();
    com.google.protobuf.MapFieldLite<String, String> map =
        labelsRef();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }
  public static final int TYPE_FIELD_NUMBER = 1;
  private String type_;
  /**
   * <code>string type = 1;</code>
   * @return The type.
   */
  @Override

  public String getType() {
    return type_;
  }
  /**
   * <code>string type = 1;</code>
   * @return The bytes for type.
   */
  @Override

  public ByteString
      getTypeBytes() {
    return ByteString.copyFromUtf8(type_);
  }
  /**
   * <code>string type = 1;</code>
   * @param value The type to set.
   */
  private void setType(
      String value) {
    value.getClass();
  
    type_ = value;
  }
  /**
   * <code>string type = 1;</code>
   */
  private void clearType() {

    type_ = getDefaultInstance().getType();
  }
  /**
   * <code>string type = 1;</code>
   * @param value The bytes for type to set.
   */
  private void setTypeBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    type_ = value.toStringUtf8();
  }

  public static TypeWithLabels parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TypeWithLabels parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TypeWithLabels parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TypeWithLabels parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TypeWithLabels parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TypeWithLabels parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TypeWithLabels parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TypeWithLabels parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TypeWithLabels parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TypeWithLabels parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TypeWithLabels parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TypeWithLabels parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(TypeWithLabels prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          TypeWithLabels, Builder> implements
      TypeWithLabelsOrBuilder {
    // Construct using api.TypeWithLabels.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    @Override

    public Map<String, String> getLabelsMap() {
      return Collections.unmodifiableMap(
          instance.getLabelsMap());
    }
    /**
     * {@code map<string, string> labels = 2;}
     */
    @Override

    public int getLabelsCount() {
      return instance.getLabelsMap().size();
    }
    /**
     * {@code map<string, string> labels = 2;}
     */
    @Override

    public boolean containsLabels(
        String key) {
      key.getClass();
      return instance.getLabelsMap().containsKey(key);
    }
    /**
     * Use {@link #getLabelsMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getLabels() {
      return getLabelsMap();
    }
    /**
     * {@code map<string, string> labels = 2;}
     */
    @Override

    public String getLabelOrDefault(
        String key,
        String defaultValue) {
      key.getClass();
      Map<String, String> map = instance.getLabelsMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * {@code map<string, string> labels = 2;}
     */
    @Override

    public String getLabelOrThrow(
        String key) {
      key.getClass();
      Map<String, String> map = instance.getLabelsMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public TypeWithLabels.Builder clearLabels() {
      copyOnWrite();
      instance.mutableLabels().clear();
      return this;
    }
    /**
     * {@code map<string, string> labels = 2;}
     */

    public TypeWithLabels.Builder removeLabels(
        String key) {
      key.getClass();
      copyOnWrite();
      instance.mutableLabels().remove(key);
      return this;
    }
    /**
     * {@code map<string, string> labels = 2;}
     */
    public TypeWithLabels.Builder putLabels(
        String key,
        String value) {
      key.getClass();
      value.getClass();
      copyOnWrite();
      instance.mutableLabels().put(key, value);
      return this;
    }
    /**
     * {@code map<string, string> labels = 2;}
     */

    public TypeWithLabels.Builder putAllLabels(
        Map<String, String> values) {
      copyOnWrite();
      instance.mutableLabels().putAll(values);
      return this;
    }

    /**
     * <code>string type = 1;</code>
     * @return The type.
     */
    @Override
    public String getType() {
      return instance.getType();
    }
    /**
     * <code>string type = 1;</code>
     * @return The bytes for type.
     */
    @Override
    public ByteString
        getTypeBytes() {
      return instance.getTypeBytes();
    }
    /**
     * <code>string type = 1;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public TypeWithLabels.Builder setType(
        String value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <code>string type = 1;</code>
     * @return This builder for chaining.
     */
    public TypeWithLabels.Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }
    /**
     * <code>string type = 1;</code>
     * @param value The bytes for type to set.
     * @return This builder for chaining.
     */
    public TypeWithLabels.Builder setTypeBytes(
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
        return new TypeWithLabels();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "type_",
            "labels_",
            LabelsDefaults.defaultEntry,
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\u0208\u00022"
                  + "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TypeWithLabels> parser = PARSER;
        if (parser == null) {
          synchronized (TypeWithLabels.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(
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


  private static final TypeWithLabels DEFAULT_INSTANCE;
  static {
    TypeWithLabels defaultInstance = new TypeWithLabels();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      TypeWithLabels.class, defaultInstance);
  }

  public static TypeWithLabels getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<TypeWithLabels> PARSER;

  public static com.google.protobuf.Parser<TypeWithLabels> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class LabelsDefaults {
    public static final com.google.protobuf.MapEntryLite<
        String, String> defaultEntry =
            com.google.protobuf.MapEntryLite
            .<String, String>newDefaultInstance(
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");

  }
}
