/*
 * Its registerAllExtensions method has an empty body, so it adds nothing to the registry.
 */
package api;

public final class ExtensionRegistrar {
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
