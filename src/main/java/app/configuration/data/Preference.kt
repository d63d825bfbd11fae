package app.configuration.data

import android.content.SharedPreferences
import app.config.ConfigurationStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription

/** A typed value kept in [ConfigurationStore.preferences]: read with get, written with set, watched with flow. */
abstract class Preference<T> {
    val preferences: SharedPreferences get() = ConfigurationStore.preferences

    abstract fun getValue(): T

    abstract fun setValue(value: T)

    open fun get(): T = getValue()

    fun set(value: T) = setValue(value)

    /** The current value, then the value again whenever a stored key changes and it differs. */
    val flow: Flow<T>
        get() = ConfigurationStore.changedKeysFlow
            .onSubscription { emit("") }
            .map { get() }
            .distinctUntilChanged()
}
