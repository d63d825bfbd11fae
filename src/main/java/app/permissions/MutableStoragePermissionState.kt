/*
 * Reports and requests broad storage access, choosing the mechanism by platform version. On
 * Android 11 and later, access means all-files access: it is checked with isExternalStorageManager
 * and requested on the settings screen through activityLauncher. Earlier versions need both the
 * READ and WRITE external storage permissions, which are requested together through
 * permissionLauncher. The status is cached in observable state and changes only when refreshStatus
 * or setStatus is called, so a refresh is needed after each launcher result before status reflects
 * it.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Мутабельная версия состояния доступа к внешнему хранилищу.
 */
@Stable
class MutableStoragePermissionState(
    private val activity: Activity
) : PermissionState {
    private val statusState: MutableState<PermissionStatus> = mutableStateOf(computeStatus())

    override val status: PermissionStatus
        get() = statusState.value

    /** Для Android 11 отдельный Launcher */
    var activityLauncher: ActivityResultLauncher<Intent>? = null

    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private fun computeStatus(): PermissionStatus {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Проверку для Android 11
            if (Environment.isExternalStorageManager()) {
                return PermissionStatus.Granted
            }

            // All-files access has no rationale dialog, so Denied carries false on this branch.
            return PermissionStatus.Denied(false)
        } else {
            // Проверка для до 11
            val readGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            val writeGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            // Both permissions are required, and holding only one of them still yields Denied.
            if (readGranted && writeGranted) {
                PermissionStatus.Granted
            } else {
                // The flag is true if either permission should show a rationale. For example, read
                // denied once with a rationale and write never asked gives true.
                val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                return PermissionStatus.Denied(shouldShow)
            }
        }
    }

    override fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // === Android 11 ===. Открыть настройки доступа ко всем файлам.
            val local = requireNotNull(activityLauncher) { "Activity launcher for Android 11 not initialized" }
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            // The package URI opens the settings page for this app rather than the general list of
            // apps.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            local.launch(intent)
        } else {
            // === Android 6 ===. Запрос READ/WRITE через стандартный Launcher.
            val local = requireNotNull(permissionLauncher) { "Activity launcher for Android 6 not initialized" }
            local.launch(arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ))
        }
    }

    fun refreshStatus() {
        setStatus(computeStatus())
    }

    fun setStatus(value: PermissionStatus) {
        statusState.value = value
    }
}
