package app.configuration.data

import android.content.SharedPreferences
import app.config.ConfigurationStore
import app.remoteconfig.RemoteConfig
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Value read from remote config, with a developer value kept in the preferences. */
sealed class DeveloperRemoteValue<T> {
    abstract fun readRemote(): T
    abstract fun readStored(): T
    abstract fun store(value: T)

    fun getPrefs(): SharedPreferences = ConfigurationStore.preferences

    fun getRemoteConfig(): RemoteConfig = RemoteConfig.getInstance()

    fun getRemote(): T = readRemote()

    fun write(value: T) = store(value)

    /** The stored developer value counts only in a developer build, as a [DeveloperPreference]'s does. */
    private fun current(): T = if (DeveloperPreference.DEVELOPER_BUILD) readStored() else getRemote()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = current()
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        write(value)
    }

    /**
     * Emits the current value, then emits it again whenever [ConfigurationStore] reports
     * a changed key or a config update.
     */
    val flow: Flow<T> =
        channelFlow {
            // Sent before either listener starts, so a collector gets a value even if nothing ever
            // changes.
            send(current())

            // Each source runs in its own child coroutine so neither blocks the other; the flow
            // stays open until the collector cancels.
            launch {
                ConfigurationStore.changedKeysFlow.collectLatest {
                    send(current())
                }
            }
            launch {
                ConfigurationStore.configUpdatesFlow.collectLatest {
                    send(current())
                }
            }
        }
}
