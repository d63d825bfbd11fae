package app.configuration.data

import app.remoteconfig.RemoteConfig

/**
 * Integer value read from remote config.
 */
class IntRemoteValue(val key: String) : RemoteValue<Int>() {

    /**
     * Long narrowed to Int; values outside Int range wrap rather than clamp.
     */
    override fun readValue(): Int = RemoteConfig.getInstance().getLong(key).toInt()
}
