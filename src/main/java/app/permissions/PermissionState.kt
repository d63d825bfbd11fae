package app.permissions

import androidx.compose.runtime.Stable

/** A permission's current status, and how to ask for it. */
@Stable
interface PermissionState {
    val status: PermissionStatus

    fun requestPermission()
}

sealed interface PermissionStatus {
    data object Granted : PermissionStatus

    /** Without a rationale to show, asking again shows nothing: the user said no for good. */
    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus {
        val isPermanentlyDenied: Boolean get() = !shouldShowRationale
    }
}
