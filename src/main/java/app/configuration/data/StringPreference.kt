/*
 * Reads and writes one string setting under a fixed key, returning the default when none is
 * stored.
 */
package app.configuration.data

class StringPreference(
    val key: String,
    val default:
    String,
) : Preference<String>() {
    override fun getValue(): String =
        preferences.getString(
            key,
            default,
        )
            ?: default

    override fun setValue(value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
