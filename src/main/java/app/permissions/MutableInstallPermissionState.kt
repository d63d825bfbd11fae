/*
 * Tracks, as observable Compose state, whether the app may install packages. computeStatus reads
 * the configured installer and the platform version, and the result is held in statusState until
 * refreshStatus or setStatus replaces it. requestPermission opens this app's unknown-sources
 * settings page through a launcher that is assigned from outside.
 */
package app.permissions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import app.config.ConfigurationStore
import app.paywall2.InstallMethod

@Stable
class MutableInstallPermissionState(
    private val activity: Activity
) : PermissionState {
    private val statusState: MutableState<PermissionStatus> = mutableStateOf(computeStatus())

    override val status: PermissionStatus
        get() = statusState.value

    /** Launcher for the unknown sources settings screen */
    var launcher: ActivityResultLauncher<Intent>? = null

    override fun requestPermission() {
        // Below API 26 there is no per-app setting to open, and computeStatus already reports
        // Granted on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val localLauncher = requireNotNull(launcher) { "Activity launcher for Android 11 not initialized" }
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        intent.data = Uri.fromParts("package", activity.packageName, null)

        localLauncher.launch(intent)
    }

    fun computeStatus(): PermissionStatus {
        // Any installer other than Normal counts as granted without asking the package manager.
        if (ConfigurationStore.installer.get() != InstallMethod.Normal) {
            return PermissionStatus.Granted
        }
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PermissionStatus.Granted
        } else {
            val canInstall = activity
                .packageManager
                .canRequestPackageInstalls()
            if (canInstall) {
                PermissionStatus.Granted
            } else {
                // On this path Denied always carries true.
                PermissionStatus.Denied(true)
            }
        }
    }

    fun refreshStatus() {
        setStatus(computeStatus())
    }

    fun setStatus(value: PermissionStatus) {
        statusState.value = value
    }
}
