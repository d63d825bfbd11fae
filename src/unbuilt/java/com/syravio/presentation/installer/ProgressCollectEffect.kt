/*
 * Collects the view model's installation timer through ProgressCollector, so the threshold flag
 * follows each emitted value while collection runs.
 */
package com.syravio.presentation.installer

import androidx.compose.runtime.MutableState

private suspend fun ProgressCollectEffect(
    activity: InstallerActivity,
    thresholdReached: MutableState<Boolean>
) {
    activity.run {
        viewModelOf.installationTimer.collect(
            collector = ProgressCollector(thresholdReached = thresholdReached)
        )
    }
}
