package app.locale;

/**
 * Implemented by both LocaleMessage and its Builder, so read-only callers can take either; unset
 * fields read as "".
 */
public interface LocaleMessageOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string locale = 1;</code>
   * @return The locale.
   */
  String getLocale();
  /**
   * <code>string locale = 1;</code>
   * @return The bytes for locale.
   */
  com.google.protobuf.ByteString
      getLocaleBytes();

  /**
   * <code>string message = 2;</code>
   * @return The message.
   */
  String getMessage();
  /**
   * <code>string message = 2;</code>
   * @return The bytes for message.
   */
  com.google.protobuf.ByteString
      getMessageBytes();
}
