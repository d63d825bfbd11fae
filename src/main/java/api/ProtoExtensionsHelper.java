/*
 * Same empty hook as ProtoExtensions: passing a registry changes nothing.
 */
package api;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoExtensionsHelper {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
