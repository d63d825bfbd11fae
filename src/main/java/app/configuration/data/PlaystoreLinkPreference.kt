package app.configuration.data

/** Whether remote config allows showing the Play Store link. */
class PlaystoreLinkPreference(val key: String) : RemoteValue<Boolean>() {
    override fun readValue(): Boolean = remoteConfig.getBoolean(key)
}
