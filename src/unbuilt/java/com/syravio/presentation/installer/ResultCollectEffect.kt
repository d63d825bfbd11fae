/*
 * Collects the activity's retry flow through ResultCollector, which rewrites the ad state on each
 * emitted boolean while collection runs.
 */
package com.syravio.presentation.installer

import androidx.compose.runtime.MutableState
import app.ads.AdState

private suspend fun ResultCollectEffect(
    activity: InstallerActivity,
    adState: MutableState<AdState>
) {
    activity.run {
        retryFlow.collect(
            collector = ResultCollector(activity = this, adState = adState)
        )
    }
}
