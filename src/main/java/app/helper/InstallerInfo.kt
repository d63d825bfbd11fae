/*
 * Reads package data from PackageManager: a version label for any installed package, and whether
 * this app was installed from the Play Store.
 */
package app.helper

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import installer.getVersionCodeCompat

object InstallerInfo {
    const val PLAY_STORE_PACKAGE = "com.android.vending"

    /**
     * Returns null when pkg is null or the package is not installed; otherwise it gives the
     * version name followed by the code in parentheses, such as "1.2 (12)".
     */
    fun getVersionInfo(context: Context, pkg: String?): String? = try {
        pkg?.let {
            context.packageManager?.getPackageInfo(it, 0)
                ?.run { "$versionName (${getVersionCodeCompat()})" }
        }
    } catch (e: PackageManager.NameNotFoundException) { null }

    fun isInstalledFromPlayStore(context: Context): Boolean {
        val pm = context.packageManager
        // Uses getInstallSourceInfo on API 30 and above, where getInstallerPackageName is
        // deprecated.
        val pName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pm.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            pm.getInstallerPackageName(context.packageName)
        }
        return pName?.startsWith(PLAY_STORE_PACKAGE) == true
    }
}
