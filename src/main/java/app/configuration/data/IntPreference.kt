/*
 * Wraps one Int in ConfigurationStore's preferences; getValue returns defaultValue until setValue
 * writes the key.
 */
package app.configuration.data

import app.config.ConfigurationStore

class IntPreference(
    val key: String,
    val defaultValue: Int,
) : Preference<Int>() {
    override fun getValue(): Int = ConfigurationStore.preferences.getInt(key, defaultValue)

    override fun setValue(value: Int) = ConfigurationStore.preferences.edit().putInt(key, value).apply()
}
