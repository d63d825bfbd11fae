package app.locale;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Implemented by both Status and its builder, so either can be read through this one type.
 */
public interface StatusOrBuilder extends MessageLiteOrBuilder {

  /**
   * <code>int32 code = 1;</code>
   */
  int getCode();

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

  List<com.google.protobuf.Any>
      getDetailsList();
  com.google.protobuf.Any getDetails(int index);
  int getDetailsCount();
}
