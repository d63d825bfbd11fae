/*
 * Stores an enum developer setting as its constant name under key in ConfigurationStore's
 * preferences, and maps that name back to a constant on read, with prodValue as the fallback.
 */
package app.configuration.data

import app.config.ConfigurationStore
import kotlin.reflect.KClass

class EnumDeveloperPreference<E : Enum<E>>(
    private val enumClass: KClass<E>,
    key: String,
    prodValue: E
) : DeveloperPreference<E>(key, prodValue) {

    companion object {
        /**
         * The reified type supplies the KClass, so callers pass only the key and a default
         * constant.
         */
        inline operator fun <reified E : Enum<E>> invoke(key: String, defaultValue: E)
            = EnumDeveloperPreference(E::class, key, defaultValue)
    }

    override fun getValue(): E {
        val stored = ConfigurationStore.preferences.getString(key, prodValue.name)

        return if (stored == null) {
            prodValue
        } else {
            // A stored name that matches no constant gives prodValue instead of throwing.
            enumClass.java.enumConstants
                ?.firstOrNull { it.name == stored }
                ?: prodValue
        }
    }

    override fun setValue(value: E) {
        ConfigurationStore.preferences.edit().putString(key, value.name).apply()
    }
}
