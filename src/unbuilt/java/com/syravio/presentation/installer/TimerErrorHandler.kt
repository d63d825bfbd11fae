/*
 * Falls back from the timer by clearing the remaining count to null, then starting the install.
 */
package com.syravio.presentation.installer

import androidx.compose.runtime.MutableState

private suspend fun TimerErrorHandler(
    activity: InstallerActivity,
    remaining: MutableState<Int?>
) {
    remaining.value = null
    activity.viewModelOf.install()
}
