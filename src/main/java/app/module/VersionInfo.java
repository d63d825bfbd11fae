/*
 * Read-only accessors for version data, exposing both a protobuf Timestamp version and a separate
 * long timestamp.
 */
package app.module;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public interface VersionInfo extends
    MessageLiteOrBuilder {

  int getMajorVersion();

  int getMinorVersion();

  Timestamp getVersion();

  long getTimestamp();

  boolean hasFlag();

}
