/*
 * Stores a String developer setting in ConfigurationStore's preferences, falling back to
 * prodValue.
 */
package app.configuration.data

import app.config.ConfigurationStore

class StringDeveloperPreference(key: String, prodValue: String) : DeveloperPreference<String>(key, prodValue) {
    override fun getValue(): String {
        val stored = ConfigurationStore.preferences.getString(key, prodValue)

        // getString already returns prodValue for a missing key, so this branch covers only a null
        // result.
        return if (stored == null) {
            prodValue
        } else {
            stored
        }
    }

    override fun setValue(value: String) {
        ConfigurationStore.preferences.edit().putString(key, value).apply()
    }
}
