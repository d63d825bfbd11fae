package app.named;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Duration;

/**
 * Shared read side of the message and its builder. getTimeout never returns null when unset, so
 * use hasTimeout to detect presence.
 */
public interface NamedTimeoutOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * The name of a named timeout.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @return The name.
   */
  String getName();
  /**
   * <pre>
   * The name of a named timeout.
   * </pre>
   *
   * <code>string name = 1;</code>
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   * A timeout value.
   * </pre>
   */
  
  boolean hasTimeout();
  /**
   * <pre>
   * A timeout value.
   * </pre>
   */
  Duration getTimeout();
}
