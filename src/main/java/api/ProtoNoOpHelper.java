/*
 * Offers a registerAllExtensions hook whose empty body adds nothing to the registry.
 */
package api;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoNoOpHelper {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
