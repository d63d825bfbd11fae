/*
 * Models each step of the installer as one sealed set of states: loading, failing or showing
 * package info, then preparing, progressing, running, succeeding or failing the install. Value
 * classes wrap single fields, and InstallFailed also carries flags for restart and
 * installer-switch options.
 */
package com.syravio.presentation.installer

import androidx.compose.runtime.Immutable
import app.packageinfo.PackageInfoBase

@Immutable
sealed interface InstallState {
    data object PackageLoading : InstallState

    @JvmInline
    value class PackageError(val error: String) : InstallState

    data class PackageSuccess(
        val info: PackageInfoBase,
        val isFullInfo: Boolean
    ) : InstallState

    data object InstallPreparing : InstallState

    @JvmInline
    value class InstallProgress(val percent: Int) : InstallState {
        override fun toString() = "$percent%"
    }

    data object Installing : InstallState

    @JvmInline
    value class InstallSuccess(val packageName: String) : InstallState

    data class InstallFailed(
        val error: String,
        val shouldRestart: Boolean,
        val shouldShowNonrootInstallerSwitch: Boolean
    ) : InstallState
}
