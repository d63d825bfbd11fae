/*
 * Wraps one runtime permission as observable state. computeStatus asks the platform whether the
 * permission is held and, if it is not, whether a rationale should be shown. refreshStatus stores
 * that result, and requestPermission hands the permission name to an externally assigned launcher.
 */
package app.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Мутабельная версия состояния доступа из *разрешения*.
 * Разрешение запрашивается через системный диалог.
 */
@Stable
class MutablePermissionState(
    private val permission: String,
    private val activity: Activity
) : PermissionState {

    /**
     * The state starts from a live check, so status is already correct before the first refresh.
     */
    private val statusState: MutableState<PermissionStatus> =
        mutableStateOf(computeStatus())

    override val status: PermissionStatus
        get() = statusState.value

    private fun computeStatus(): PermissionStatus {
        return if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionStatus.Granted
        } else {
            // The platform returns false both before any request and after a permanent denial, so
            // a false flag alone does not separate those two cases.
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            PermissionStatus.Denied(shouldShowRationale)
        }
    }

    /** Запрос через контракт */
    var launcher: ActivityResultLauncher<String>? = null

    /**
     * Запрос разрешения.
     */
    override fun requestPermission() {
        val localLauncher = requireNotNull(launcher) { "Permission activity launcher not initialized" }
        localLauncher.launch(permission)
    }

    /** Пересчитать статус. */
    fun refreshStatus() {
        setStatus(computeStatus())
    }

    fun setStatus(status: PermissionStatus) {
        statusState.value = status
    }
}
