/*
 * Decides whether an update should be offered, using version values from ConfigurationStore, and
 * opens the website or Play Store page. checkForUpdates starts a Firebase Remote Config fetch and
 * records the running version string. Listeners added with addListener get onUpdateChecked when
 * that fetch ends, whether it succeeded or failed. The devUpdateMode setting can force a required,
 * optional or no update, and it is checked before the stored versions.
 */
package com.syravio.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.syravio.helper.prod.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import app.config.ConfigurationStore
import helper.UpdateListener
import app.helper.WeakRefList
import app.paywall2.DevUpdateMode

class UpdateHelper {
    class Links {
        companion object {
            const val WEBSITE_URL = "https://www.downloads.example/app/com.example.helper.prod"
            const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.example.helper.prod"
        }
    }

    companion object {

        /**
         * The value is in seconds: 60 * 60 * 6 = 21600. Within this interval Remote Config serves
         * its cached values instead of fetching again.
         */
        private const val CACHE_EXPIRATION = 60 * 60 * 6L // 6 hours

        /**
         * This is set only in the fetch callbacks, so each call made before the first fetch ends
         * starts another fetch.
         */
        private var updateCheckDone = false

        private var listeners = WeakRefList<UpdateListener>()

        fun checkForUpdates() {
            fetchRemoteConfig()
            saveCurrentVersion()
        }

        /**
         * The RequiredUpdate override returns true before any stored value is read.
         */
        fun hasRequiredUpdate(): Boolean {
            if (ConfigurationStore.devUpdateMode.get() == DevUpdateMode.RequiredUpdate)
                return true

            // A stored minimum of 42 gives true, while 41 or lower gives false.
            return ConfigurationStore.versionMin.get() > 41
        }

        fun saveCurrentVersion() {
            // The store is written only when the saved string differs from this one.
            if (ConfigurationStore.appVersion.get() != "2.0.3 (41-d04e542)")
                ConfigurationStore.appVersion.set("2.0.3 (41-d04e542)")
        }

        fun hasOptionalUpdate(): Boolean {
            if (ConfigurationStore.devUpdateMode.get() == DevUpdateMode.OptionalUpdate)
                return true

            // This follows the same rule as hasRequiredUpdate but uses versionCurrent, so 42 gives
            // true and 41 gives false.
            return ConfigurationStore.versionCurrent.get() > 41
        }

        fun fetchRemoteConfig() {
            if (updateCheckDone) return

            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(CACHE_EXPIRATION)
                .build()

            // The defaults and settings tasks are not awaited. fetchAndActivate is started right
            // after them, and its result arrives only through the two listeners below.
            FirebaseRemoteConfig.getInstance().apply {
                setDefaultsAsync(R.xml.remote_config_defaults)
                setConfigSettingsAsync(configSettings)
            }.fetchAndActivate()
                .addOnSuccessListener(::onConfigFetched)
                .addOnFailureListener(::onConfigFetchFailed)
        }

        private fun onConfigFetched(fetched: Boolean) {
            updateCheckDone = true
            notifyListeners()
        }

        private fun onConfigFetchFailed(exception: Exception) {
            updateCheckDone = true
            notifyListeners()
        }

        fun addListener(listener: UpdateListener) {
            listeners.addIfAbsent(listener)
        }

        /**
         * Both fetch outcomes call this, so listeners are told even when the fetch failed.
         */
        fun notifyListeners() =
            listeners.snapshot().forEach(UpdateListener::onUpdateChecked)

        /**
         * NoUpdate blocks both checks. Any other mode falls through, so OptionalUpdate, for
         * example, makes hasOptionalUpdate return true.
         */
        fun hasAnyUpdate(): Boolean =
            if (ConfigurationStore.devUpdateMode.get() == DevUpdateMode.NoUpdate) false
            else hasRequiredUpdate() || hasOptionalUpdate()

        fun openWebsite(activity: Activity) {
            // startActivity throws when no app can handle the view intent. The catch logs the
            // error and shows a short toast instead of crashing.
            try {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(Links.WEBSITE_URL)
                ).apply { activity.startActivity(this) }
            } catch (err: Exception) {
                err.printStackTrace()
                Toast.makeText(
                    activity,
                    activity.getString(R.string.filedetails_website_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        fun openPlayStore(activity: Activity) {
            // This works like openWebsite, but it opens the Play Store page and shows its own
            // error text.
            try {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(Links.PLAY_STORE_URL)
                ).apply { activity.startActivity(this) }
            } catch (err: Exception) {
                err.printStackTrace()
                Toast.makeText(
                    activity,
                    activity.getString(R.string.update_error_gplay),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
