/*
 * Registration hook for extensions; its empty body leaves the given registry unchanged.
 */
package app.locale;

import com.google.protobuf.ExtensionRegistryLite;

public final class StatusExtensions {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
