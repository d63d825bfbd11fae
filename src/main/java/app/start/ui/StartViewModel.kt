/*
 * Derives the start screen's two flags from the premium state and the ad-consent flow, and exposes
 * them as a StateFlow scoped to the view model.
 */
package app.start.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PremiumManager
import app.consent.ConsentManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** showAd: the subscription card; showBanner: the banner ad, which also needs ad consent. */
data class StartUiState(val showAd: Boolean = false, val showBanner: Boolean = false)

class StartViewModel : ViewModel() {
    /**
     * Collection starts when the view model is created. Until both flows have emitted, the state
     * is the all-false default, and premium true forces both flags false.
     */
    val uiState: StateFlow<StartUiState> =
        combine(PremiumManager.premiumState, ConsentManager.canRequestAdsFlow) { premium, canRequestAds ->
            StartUiState(showAd = !premium, showBanner = !premium && canRequestAds)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, StartUiState())
}
