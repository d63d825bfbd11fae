/*
 * Stand-in for the provider factory that ApplicationDelegate installs into ProviderRegistry (see
 * stubs/registry). The library behind it is not served here; its single instance is plain.
 */
package provider

class ProviderFactory private constructor() {
    companion object {
        private val instance = ProviderFactory()

        fun getInstance(): ProviderFactory? = instance
    }
}
