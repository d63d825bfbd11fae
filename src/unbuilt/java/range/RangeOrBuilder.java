package range;

import boundary.Boundary;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by Range and its Builder; unset fields read as a default Boundary.
 */
public interface RangeOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>Boundary low = 1;</code>
   */
  boolean hasLow();
  /**
   * <code>Boundary low = 1;</code>
   */
  Boundary getLow();

  /**
   * <code>Boundary high = 2;</code>
   */
  boolean hasHigh();
  /**
   * <code>Boundary high = 2;</code>
   */
  Boundary getHigh();
}
