/*
 * Passes four manifest fields to an l_2 under fixed key names. The class is a function type, so it
 * works as a callback.
 */
package com.syravio.installer.source

import com.syravio.installer.manifest.ApkPlusManifest
import x4.l_2

// Adds the APK+ manifest details as custom keys to crash reports.
internal class ManifestCustomKeys(private val manifest: ApkPlusManifest) : (l_2) -> Unit {
    override fun invoke(crashlytics: l_2) {
        applyManifestKeys(crashlytics)
    }

    fun applyManifestKeys(crashlytics: l_2) = with(crashlytics) {
        f("apk+_manifest_appName", manifest.appName)
        f("apk+_manifest_packageName", manifest.packageName)
        // Only versionCode goes through d. The other three fields go through f.
        d("apk+_manifest_versionCode", manifest.versionCode)
        f("apk+_manifest_versionName", manifest.versionName)
    }
}
