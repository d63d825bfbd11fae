package app.module;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Extension registration hook; no extensions are registered.
 */
public final class RegistryHelper {

    /**
     * The body is empty, so the registry passed in is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
