/*
 * Accepts a protobuf extension registry and leaves it without additions.
 */
package app.module;

import com.google.protobuf.ExtensionRegistryLite;

public final class StreamRegistrar {
   public static void register(ExtensionRegistryLite registry) {
   }
}
