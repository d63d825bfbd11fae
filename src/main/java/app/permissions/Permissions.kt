package app.permissions

import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Whether the permission is denied permanently. */
val PermissionState.isPermanentlyDenied: Boolean
    get() = status is PermissionStatus.Denied && (status as PermissionStatus.Denied).isPermanentlyDenied

/** Indicates if the permission has been denied. */
val PermissionState.isDenied: Boolean
    get() = status is PermissionStatus.Denied

/** Indicates if the permission has been granted. */
val PermissionState.isGranted: Boolean
    get() = status is PermissionStatus.Granted

/**
 * Creates and remembers a [PermissionState] for [permission]. The state is refreshed when the
 * lifecycle resumes and after each permission request.
 *
 * @param onResult callback invoked with the latest [PermissionStatus] when a request finishes
 */
@Composable
fun rememberPermissionState(
    permission: String,
    onResult: (PermissionStatus) -> Unit = {},
): PermissionState {
    val activity = LocalActivity.current
    val permissionState = remember(permission) {
        // Throws if no activity hosts this composition. A new state is made whenever permission
        // changes.
        MutablePermissionState(permission, activity!!)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the state so the resume observer follows it to a new permission. Removing it on
    // dispose stops the lifecycle calling a discarded state.
    DisposableEffect(permissionState) {
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                permissionState.refreshStatus()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The granted flag is ignored. Status is reread so onResult gets the same value the state now
    // holds.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        permissionState.refreshStatus()
        onResult(permissionState.status)
    }

    // The launcher is cleared on dispose so the state does not keep one from a composition that
    // has left.
    DisposableEffect(permissionState, launcher) {
        permissionState.launcher = launcher
        onDispose {
            permissionState.launcher = null
        }
    }

    return permissionState
}
