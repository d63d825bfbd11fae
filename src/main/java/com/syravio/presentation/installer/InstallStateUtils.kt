/*
 * Classifies install states: true once installation has begun (preparing through success or
 * failure), false for the three Package states.
 */
package com.syravio.presentation.installer

val InstallState.isTerminalState: Boolean
    get() {
        return when (this) {
            is InstallState.InstallPreparing,
            is InstallState.InstallProgress,
            is InstallState.Installing,
            is InstallState.InstallSuccess,
            is InstallState.InstallFailed -> true
            else -> false
        }
    }
