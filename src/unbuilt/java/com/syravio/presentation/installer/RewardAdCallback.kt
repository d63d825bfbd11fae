/*
 * Handles the end of a full-screen rewarded ad. Dismissal either starts the install or requests
 * another ad, and a failure to show runs a timer flow instead.
 */
package com.syravio.presentation.installer

import androidx.lifecycle.lifecycleScope
import app.helper.Logger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback for rewarded ad events.
 */
private class RewardAdCallback(
    private val rewarded: AtomicBoolean,
    private val activity: InstallerActivity,
    private val timerFlow: Flow<Int>
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Logger.logVerbose("AdsHelper", "Rewarded ad closed")
        // The reward flag is read only at dismissal, so it must already be set when the ad closes.
        if (rewarded.get()) {
            activity.viewModelOf.install()
        } else {
            activity.retryFlow.tryEmit(true)
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        Logger.logVerbose("AdsHelper", "Rewarded ad failed to show, showing timer instead")
        // launchIn returns at once and collects in the activity's lifecycle scope, so the timer
        // stops when that scope is cancelled.
        timerFlow.launchIn(activity.lifecycleScope)
    }
}
