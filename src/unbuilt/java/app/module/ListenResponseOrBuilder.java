/*
 * Read accessors for a listen response: its target, change type, cause, timestamp and a final
 * flag, plus presence checks for the cause, the timestamp and a resume token.
 */
package app.module;

import com.google.protobuf.MessageLiteOrBuilder;

import app.proto.PagingOption;

public interface ListenResponseOrBuilder extends MessageLiteOrBuilder {
   boolean hasResumeToken();

   ReadRecord getTarget();

   ListenResponse.ChangeType getChangeType();

   NamedVersion getCause();

   boolean hasCause();

   PagingOption getTimestamp();

   boolean hasTimestamp();

   boolean isFinal();
}
