/*
 * Stand-in for the provider registry that the Application installs a provider factory into when the
 * app was installed from Google Play (ApplicationDelegate.initLibraries). The library behind it is
 * not served here; this keeps the installed factory and nothing more.
 */
package registry

import provider.ProviderFactory

class ProviderRegistry private constructor() {
    @Volatile
    var installed: ProviderFactory? = null
        private set

    fun install(factory: ProviderFactory) {
        installed = factory
    }

    companion object {
        private val instance = ProviderRegistry()

        fun getInstance(): ProviderRegistry = instance
    }
}
