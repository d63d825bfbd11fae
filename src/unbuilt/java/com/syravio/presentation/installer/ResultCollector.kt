/*
 * Turns each boolean from the retry flow into the shared ad state: true asks AdManager to load a
 * state for the activity, and false sets NoAd, replacing the previous value.
 */
package com.syravio.presentation.installer

import androidx.compose.runtime.MutableState
import app.ads.AdManager
import app.ads.AdState
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector(
    private val activity: InstallerActivity,
    private val adState: MutableState<AdState>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean): Unit = handleResult(value)

    private suspend fun handleResult(showAd: Boolean) {
        if (showAd) {
            this.adState.value = AdManager.loadAdState(activity)
        } else {
            this.adState.value = AdState.NoAd
        }
    }
}
