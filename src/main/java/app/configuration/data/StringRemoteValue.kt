/*
 * Reads one string value by its key from the remote configuration.
 */
package app.configuration.data

class StringRemoteValue(
    val key: String,
) : RemoteValue<String>() {
    override fun readValue(): String = remoteConfig.getString(key)
}
