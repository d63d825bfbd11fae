package api;

/**
 * ResourceRef and its Builder implement this; Builder getters read its instance.
 */
public  interface ResourceRefOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The kind.
   */
  String getKind();
  /**
   * @return The bytes for kind.
   */
  com.google.protobuf.ByteString
      getKindBytes();

  /**
   * @return The path.
   */
  String getPath();
  /**
   * @return The bytes for path.
   */
  com.google.protobuf.ByteString
      getPathBytes();
}
