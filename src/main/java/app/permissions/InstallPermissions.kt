/*
 * Builds an install-permission state that Compose remembers for the current activity and keeps it
 * current. It rechecks the status on every lifecycle resume and again when the settings screen
 * returns, and at that point it also passes the new status to onStatus. The launcher is attached
 * to the state only while its effect is active, so requestPermission can only succeed between
 * attachment and disposal.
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
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun rememberInstallPermissionState(
    onStatus: (PermissionStatus) -> Unit = {}
): PermissionState {
    val activity = LocalActivity.current

    val mutableState = remember {
        // LocalActivity must be non-null here, because the `!!` throws when this composable is
        // hosted outside an activity.
        MutableInstallPermissionState(activity!!)
    }

    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(mutableState) {
        // Refresh status on resume.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                mutableState.refreshStatus()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            mutableState.refreshStatus()
            onStatus(mutableState.status)
        }
    )

    DisposableEffect(mutableState, launcher) {
        mutableState.launcher = launcher
        onDispose { mutableState.launcher = null }
    }

    return mutableState
}
