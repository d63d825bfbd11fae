/*
 * Read accessors shared by WriteAck and its Builder: the last stream token and the last
 * acknowledged batch id.
 */
package app.module;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface WriteAckOrBuilder extends MessageLiteOrBuilder {
   ByteString getLastStreamToken();

   int getLastAcknowledgedBatchId();
}
