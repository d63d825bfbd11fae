package com.syravio.presentation.installer

import androidx.compose.runtime.State
import app.ads.AdManager

/**
 * When an ad is requested, shows it and emits `true` on the retry flow.
 */
private suspend fun AdPromptEffect(
    activity: InstallerActivity,
    showAd: State<Boolean>
) {
    // The ad is shown before true is emitted; nothing happens when showAd is false.
    activity.run {
        if (showAd.value) {
            AdManager.showAds(activity)
            retryFlow.emit(true)
        }
    }
}
