/*
 * Reads an Int from remote config, narrowed from Long, that a stored preference can override.
 */
package app.configuration.data

/**
 * Remote Config–backed default with optional SharedPreferences override.
 */
class IntDeveloperRemoteValue(val key: String) : DeveloperRemoteValue<Int>() {

    override fun readRemote(): Int = getRemoteConfig().getLong(key).toInt()
    /**
     * Until store writes the key, this returns the remote value.
     */
    override fun readStored(): Int = getPrefs().getInt(key, readRemote())

    override fun store(value: Int) =
        getPrefs().edit().putInt(key, value).apply()
}
