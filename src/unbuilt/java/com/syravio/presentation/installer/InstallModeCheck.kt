package com.syravio.presentation.installer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.config.ConfigurationStore
import app.helper.RootAccess
import com.syravio.app.helper.ShizukuChecker
import app.paywall2.InstallMethod

/**
 * Checks the installation mode and raises the matching warning flag
 * when its requirement is not met.
 */
private suspend fun InstallModeCheck(
    installMethod: State<InstallMethod>,
    normalModeWarning: MutableState<Boolean>,
    shizukuModeWarning: MutableState<Boolean>,
    rootedModeWarning: MutableState<Boolean>
) {
    // Flags are only ever set to true here, never cleared.
    when (installMethod.value) {
        InstallMethod.Normal -> {
            // Normal mode warns only when Shizuku is available and its warning has not been shown
            // yet.
            if (ShizukuChecker.isAvailable && !ConfigurationStore.shizukuWarningShown.isEnabled) {
                normalModeWarning.value = true
            }
        }
        InstallMethod.Shizuku -> {
            // Shizuku mode warns when Shizuku is unavailable.
            if (!ShizukuChecker.isAvailable) {
                shizukuModeWarning.value = true
            }
        }
        InstallMethod.Rooted -> {
            // Rooted mode warns when root is not granted.
            if (!RootAccess.isGranted()) {
                rootedModeWarning.value = true
            }
        }
    }
}
