/*
 * Read accessors shared by ResourcePermission and its Builder; the Bytes variants return the
 * string encoded as UTF-8 on each call.
 */
package app.access;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ResourcePermissionOrBuilder extends MessageLiteOrBuilder {
    boolean getGranted();

    String getPermission();

    ByteString getPermissionBytes();

    String getResource();

    ByteString getResourceBytes();
}
