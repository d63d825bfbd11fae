package helper

import android.content.pm.PackageManager
import app.helper.ContextHolder
import app.helper.InstallerInfo

/** Facts about where this app was installed from and what device it runs on. */
object InstallSource {
    /** Whether the app was installed from Google Play. */
    fun isFromPlayStore(): Boolean =
        ContextHolder.contextProvider()?.invoke()?.let(InstallerInfo::isInstalledFromPlayStore) == true

    /** Whether the device is a TV (leanback). */
    fun isTv(): Boolean =
        ContextHolder.contextProvider()?.invoke()?.packageManager
            ?.hasSystemFeature(PackageManager.FEATURE_LEANBACK) == true
}
