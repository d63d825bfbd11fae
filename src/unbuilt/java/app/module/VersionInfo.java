package app.module;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.g4_2;

/**
 * Read-only accessors; no method here changes state.
 */
public interface VersionInfo extends
    MessageLiteOrBuilder {

  int getMajorVersion();

  int getMinorVersion();

  g4_2 getVersion();

  long getTimestamp();

  boolean hasFlag();

}
