/*
 * Keeps a developer boolean under key; defaultValue becomes prodValue, the read fallback, and
 * get() returns prodValue here whatever is stored.
 */
package app.configuration.data

class DevBooleanPreference(key: String, defaultValue: Boolean) : DeveloperPreference<Boolean>(key, defaultValue) {
    override fun getValue(): Boolean = preferences.getBoolean(key, prodValue)

    override fun setValue(value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
