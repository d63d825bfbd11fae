package app.config

import android.content.Context
import android.content.SharedPreferences
import app.configuration.data.BooleanPreference
import app.configuration.data.DevBooleanPreference
import app.configuration.data.EnumDeveloperPreference
import app.configuration.data.EnumPreference
import app.configuration.data.IntDeveloperRemoteValue
import app.configuration.data.IntPreference
import app.configuration.data.IntRemoteValue
import app.configuration.data.NullableStringPreference
import app.configuration.data.PlaystoreLinkPreference
import app.configuration.data.StringDeveloperPreference
import app.configuration.data.StringPreference
import app.helper.Logger
import app.paywall2.DevUpdateMode
import app.paywall2.InstallMethod
import app.paywall2.PaywallDuration
import app.paywall2.SimulatedPremium
import app.paywall2.Theme
import app.remoteconfig.RemoteConfig
import com.syravio.configuration.model.SortMode
import com.syravio.helper.AppStorage
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Properties are initialized in declaration order on first access, and each default is computed
 * once. The appOpensWithoutAds default therefore relies on adsAppOpenFrequency being declared
 * above it: a frequency of 5 gives a default of 3. initialize must run before preferences is read,
 * or the lateinit access throws. The change listener is kept in a field because SharedPreferences
 * holds registered listeners only weakly.
 */
object ConfigurationStore {

    // Preferences instance
    lateinit var preferences: SharedPreferences

    // Flow of preference keys that have changed
    private val changedKeys: MutableSharedFlow<String> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * There is no replay, and the one extra slot drops the oldest item, so tryEmit never suspends
     * or fails. Keys that change while nobody collects are lost, and a slow collector may see only
     * the latest key. The read-only view keeps emission inside this object.
     */
    val changedKeysFlow: SharedFlow<String> = changedKeys.asSharedFlow()

    // Flow of remote configuration updates
    private val configUpdates: MutableSharedFlow<ConfigUpdate> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * This is buffered like changedKeysFlow. Only updates arriving after a collector subscribes
     * reach it, and a slow collector sees just the newest one.
     */
    val configUpdatesFlow: SharedFlow<ConfigUpdate> = configUpdates.asSharedFlow()

    // Preference listener
    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key -> onPreferenceChanged(sharedPreferences, key.orEmpty()) }

    // Remote config listener
    private val remoteConfigListener = object : ConfigUpdateListener {

        // On activation complete
        private fun onUpdateComplete(configUpdate: ConfigUpdate, task: Task<*>) {
            // Notify config update
            configUpdates.tryEmit(configUpdate)
        }

        // On config update
        override fun onUpdate(configUpdate: ConfigUpdate) {
            // The update is emitted only once the ready() task completes. The complete listener
            // fires on success and failure alike, so collectors are notified whatever the task
            // outcome.
            RemoteConfig.getInstance().ready().addOnCompleteListener { task -> onUpdateComplete(configUpdate, task) }
        }

        // On error
        override fun onError(error: FirebaseRemoteConfigException) {
            // Log
            Logger.logException(error)
        }
    }


    // On preference changed
    private fun onPreferenceChanged(preferences: SharedPreferences, key: String) {
        // Notify preference has changed
        changedKeys.tryEmit(key)
    }


    // Application version
    val appVersion = StringDeveloperPreference(key = "APP_VERSION", prodValue = "")

    // Whether to simulate premium
    val devSimulatePremium = DevBooleanPreference(key = "DEV_SIMULATE_PREMIUM", defaultValue = false)

    // How to act in relation to update info
    val devUpdateMode = EnumDeveloperPreference(key = "DEV_UPDATE_MODE", defaultValue = DevUpdateMode.RespectRemote)

    // Simulate different premium options
    val devSimulatedPremium = EnumDeveloperPreference(key = "DEV_SIMULATED_PREMIUM", defaultValue = SimulatedPremium.Off)

    // Spoof gdpr requirement
    val devSpoofGdpr = DevBooleanPreference(key = "DEV_SPOOF_GDPR", defaultValue = false)

    // Paywall active
    val devPaywallActive = BooleanPreference(key = "DEV_PAYWALL_ACTIVE", defaultValue = true)

    // Paywall duration
    val devPaywallDuration = EnumDeveloperPreference(key = "DEV_PAYWALL_DURATION", defaultValue = PaywallDuration.ThirtyDays)


    // Rewarded ads frequency
    val adsRewardedFrequency = IntDeveloperRemoteValue(key = "ads_rewarded_frequency")

    // App open ads frequency
    val adsAppOpenFrequency = IntDeveloperRemoteValue(key = "ads_app_open_frequency")


    // Show playstore link
    val showPlaystoreLink = PlaystoreLinkPreference(key = "show_playstore_link")


    // Remotely set minimum compatible version
    val versionMin = IntRemoteValue("version_min")

    // Remotely set current version
    val versionCurrent = IntRemoteValue("version_current")


    // Theme
    val theme = EnumPreference(key = "THEME", defaultValue = Theme.default())

    // Whether to apply material you dynamic theming
    val materialYou = BooleanPreference(key = "MATERIAL_YOU", defaultValue = false)

    // Installer to use
    val installer = EnumPreference(key = "INSTALLER", defaultValue = InstallMethod.Normal)

    // Package info sort mode
    val sortMode = EnumPreference(key = "SORT_MODE", defaultValue = SortMode.default())

    // Whether to show hidden packages
    val showHidden = BooleanPreference(key = "SHOW_HIDDEN", defaultValue = false)


    // Number of installations without rewarded ads
    val installationsWithoutRewardedAds = IntPreference(key = "INSTALLATIONS_WITHOUT_REWARDED_ADS", defaultValue = 0)

    // Number of app opens without app open ads
    val appOpensWithoutAds = IntPreference(key = "APP_OPENS_WITHOUT_ADS", defaultValue = adsAppOpenFrequency.getRemote() - 2)


    // Last used path
    val lastUsedPath = StringPreference(key = "LAST_USED_PATH", default = AppStorage.storageDir().absolutePath)


    // Whether notifications permission has been requested before
    val notificationsRequested = BooleanPreference(key = "NOTIFICATIONS_REQUESTED", defaultValue = false)

    // Whether first package installation has been done
    val firstInstallDone = BooleanPreference(key = "FIRST_INSTALL_DONE", defaultValue = false)

    // Allowance for next install
    val nextInstallAllowance = NullableStringPreference(key = "NEXT_INSTALL_ALLOWANCE", defaultValue = null)


    // Whether paywall warning has been shown
    val paywallWarningShown = BooleanPreference(key = "PAYWALL_WARNING_SHOWN", defaultValue = false)

    // Whether shizuku warning has been shown
    val shizukuWarningShown = BooleanPreference(key = "SHIZUKU_WARNING_SHOWN", defaultValue = false)


    // Initialize
    fun initialize(context: Context) {
        // Setup
        preferences = context.getSharedPreferences("PreferencesHelper", Context.MODE_PRIVATE)

        // - listen for preference updates
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)

        // - listen for remote config updates
        RemoteConfig.getInstance().addListener(remoteConfigListener)
    }
}
