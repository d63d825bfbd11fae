/*
 * Provides a static hook for registering extensions; its body adds nothing to the given registry.
 */
package range;

import com.google.protobuf.ExtensionRegistryLite;

public final class RegistryHelper {
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

}
