/*
 * Registers no extensions: registerAllExtensions leaves the given registry unchanged.
 */
package api;

public final class ExtensionHolder {
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
