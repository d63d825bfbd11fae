package app.configuration.data

/**
 * A preference whose stored value counts only in a developer build. This is the production
 * build, so get() always returns prodValue, whatever is stored.
 */
abstract class DeveloperPreference<T>(val key: String, val prodValue: T) : Preference<T>() {
    override fun get(): T = if (DEVELOPER_BUILD) getValue() else prodValue

    companion object {
        const val DEVELOPER_BUILD = false
    }
}
