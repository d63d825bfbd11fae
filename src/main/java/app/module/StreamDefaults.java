/*
 * Accepts a protobuf extension registry and registers nothing into it.
 */
package app.module;

import com.google.protobuf.ExtensionRegistryLite;

public final class StreamDefaults {
   public static void register(ExtensionRegistryLite registry) {
   }
}
