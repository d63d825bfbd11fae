package app.ads

import android.app.Activity
import app.billing.PremiumManager
import app.config.ConfigurationStore
import app.consent.ConsentManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.syravio.helper.ApplicationDelegate
import com.syravio.helper.prod.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The rewarded ad before an install: none wanted, loading, failed to load, or ready to show. */
sealed interface AdState {
    data object NoAd : AdState

    data object Loading : AdState

    data object Failed : AdState

    data class InStock(val ad: RewardedAd) : AdState
}

/** The app's ads: banners and the rewarded ad, shown only to users who are not premium and whose consent allows ads. */
object AdManager {
    val showAds: StateFlow<Boolean> =
        combine(PremiumManager.premiumState, ConsentManager.canRequestAdsFlow) { premium, canRequestAds ->
            !premium && canRequestAds
        }.stateIn(ApplicationDelegate.appScope, SharingStarted.Eagerly, false)

    private val rewardedAdState = MutableStateFlow<AdState>(AdState.NoAd)
    val rewardedAd: StateFlow<AdState> = rewardedAdState.asStateFlow()

    fun createAdRequest(): AdRequest = AdRequest.Builder().build()

    fun loadRewardedAd(activity: Activity) {
        rewardedAdState.value = AdState.Loading
        RewardedAd.load(
            activity,
            activity.getString(R.string.ad_rewarded),
            createAdRequest(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAdState.value = AdState.InStock(ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    rewardedAdState.value = AdState.Failed
                }
            },
        )
    }

    /** Counts an install that went on without a rewarded ad being watched to its end, or after one. */
    fun increaseCounter() {
        val installs = ConfigurationStore.installationsWithoutRewardedAds
        installs.set(installs.get() + 1)
    }
}
