/*
 * Stores a boolean under key in the shared preferences; reads return defaultValue while nothing is
 * stored there.
 */
package app.configuration.data

class BooleanPreference(
    val key: String,
    val defaultValue: Boolean,
) : Preference<Boolean>() {
    override fun getValue(): Boolean = preferences.getBoolean(key, defaultValue)

    override fun setValue(value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
