/*
 * Wraps a nullable String in ConfigurationStore's preferences, read with defaultValue as the
 * fallback.
 */
package app.configuration.data

import app.config.ConfigurationStore

class NullableStringPreference(
    val key: String,
    val defaultValue: String?,
) : Preference<String?>() {
    override fun getValue() =
        ConfigurationStore.preferences.getString(key, defaultValue)

    override fun setValue(value: String?) {
        // Writing null removes the key, so later reads return defaultValue again.
        ConfigurationStore.preferences.edit().putString(key, value).apply()
    }
}
