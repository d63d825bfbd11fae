/*
 * Stand-in for AdMob's rewarded ad (see ../AdView.kt). No ad is ever served here: every load
 * reports "no fill" (code 3) on the main thread, as the real SDK does when it has no ad.
 */
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun setImmersiveMode(immersiveMode: Boolean)

    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            Handler(Looper.getMainLooper()).post {
                callback.onAdFailedToLoad(LoadAdError(3, "No fill."))
            }
        }
    }
}
