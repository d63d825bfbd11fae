/*
 * Registers no extensions: the method leaves the given registry unchanged.
 */
package api;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
