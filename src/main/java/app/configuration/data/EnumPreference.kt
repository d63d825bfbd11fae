/*
 * Keeps an enum setting in ConfigurationStore's preferences as its constant name; getStoredName
 * and setStoredName expose that raw string.
 */
package app.configuration.data

import app.config.ConfigurationStore
import kotlin.reflect.KClass

class EnumPreference<E : Enum<E>>(
    private val enumClass: KClass<E>,
    val key: String,
    val default: E,
) : Preference<E>() {
    companion object {
        inline operator fun <reified E: Enum<E>> invoke(key: String, defaultValue: E) =
            EnumPreference(E::class, key, defaultValue)
    }

    /**
     * Falls back to default.name both when the key is absent and when getString returns null.
     */
    fun getStoredName() = ConfigurationStore.preferences.getString(key, default.name) ?: default.name

    override fun getValue(): E {
        // getStoredName is called again for each constant compared; a name matching none gives
        // default.
        return enumClass.java.enumConstants?.firstOrNull { it.name == getStoredName() } ?: default
    }

    fun setStoredName(value: String) = ConfigurationStore.preferences.edit().putString(key, value).apply()

    override fun setValue(value: E) = setStoredName(value.name)
}
