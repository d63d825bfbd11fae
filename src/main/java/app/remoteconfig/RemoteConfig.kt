package app.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo

/** The app's view of Firebase Remote Config: typed reads, readiness and update listening. */
class RemoteConfig private constructor(private val config: FirebaseRemoteConfig) {
    fun getLong(key: String): Long = config.getLong(key)

    fun getString(key: String): String = config.getString(key)

    fun getBoolean(key: String): Boolean = config.getBoolean(key)

    /** Completes once the stored and default values are loaded. */
    fun ready(): Task<FirebaseRemoteConfigInfo> = config.ensureInitialized()

    fun addListener(listener: ConfigUpdateListener) {
        config.addOnConfigUpdateListener(listener)
    }

    companion object {
        @Volatile
        private var instance: RemoteConfig? = null

        fun getInstance(): RemoteConfig =
            instance ?: synchronized(this) {
                instance ?: RemoteConfig(FirebaseRemoteConfig.getInstance()).also { instance = it }
            }
    }
}
