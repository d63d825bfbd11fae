package app.configuration.data

/**
 * Remote Config default with optional SharedPreferences override for string values.
 */
class StringDeveloperRemoteValue(val key: String) : DeveloperRemoteValue<String>() {

    override fun readRemote(): String = getRemoteConfig().getString(key)

    /**
     * The remote value is the default, and the elvis keeps the result non-null if getString
     * returns null.
     */
    override fun readStored(): String =
        getPrefs().getString(key, readRemote()) ?: readRemote()

    override fun store(value: String) {
        getPrefs().edit().putString(key, value).apply()
    }
}
