/*
 * Builds a storage PermissionState that stays current without help: the state is created once,
 * re-read at every ON_RESUME, and re-read again when either of its two launchers returns, after
 * which onResult gets the new status. The launchers are handed to the state only while this
 * composable is in composition, so any request made through the state needs the composable to be
 * active.
 */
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

/**
 * Creates and remembers a [PermissionState] for storage access. The composable refreshes the
 * state on lifecycle resume events and after each launcher result, and forwards the resolved
 * [PermissionStatus] back to the caller.
 */
@Composable
fun rememberStoragePermissionState(onResult: (PermissionStatus) -> Unit = {}): PermissionState {
    val activity = LocalActivity.current
    // remember has no keys, so the state is built once and keeps the first activity it sees; the
    // !! throws if no activity is present.
    val permissionState = remember {
        MutableStoragePermissionState(activity!!)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(permissionState) {
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                permissionState.refreshStatus()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose stops a composable that has left composition from
            // still refreshing its state.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The refresh comes before onResult, so the callback sees the status as it stands after
        // the result rather than the old one.
        permissionState.refreshStatus()
        onResult(permissionState.status)
    }

    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        permissionState.refreshStatus()
        onResult(permissionState.status)
    }

    DisposableEffect(permissionState, launcher, permissionLauncher) {
        permissionState.activityLauncher = launcher
        permissionState.permissionLauncher = permissionLauncher
        // Nulling both launchers on dispose keeps the state from holding launchers whose
        // registration has ended.
        onDispose {
            permissionState.activityLauncher = null
            permissionState.permissionLauncher = null
        }
    }

    return permissionState
}
