package app.configuration.data

import app.remoteconfig.RemoteConfig

/** A value read from remote config on every get; there is no local override. */
abstract class RemoteValue<T> {
    val remoteConfig: RemoteConfig get() = RemoteConfig.getInstance()

    abstract fun readValue(): T

    fun get(): T = readValue()
}
