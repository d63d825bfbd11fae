package api;

import com.google.protobuf.ExtensionRegistryLite;

public final class SchemaExtensions {
  /**
   * Registers nothing; the given registry is returned to callers unchanged.
   */
  public static void registerAll(
      ExtensionRegistryLite registry) {
    // No extensions to register.
  }
}
