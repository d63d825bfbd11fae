package app.named;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by Tag and its Builder; getNameBytes returns name as UTF-8.
 */
public interface TagOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string name = 1;</code>
     *
     * @return The name.
     */

    String getName();

    /**
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */

    ByteString
    getNameBytes();
}
