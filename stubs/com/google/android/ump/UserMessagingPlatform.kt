/* Stand-in for UMP's entry point (see ConsentInformation.kt): one consent state per process. */
package com.google.android.ump

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus

object UserMessagingPlatform {
    private val information = object : ConsentInformation {
        override var consentStatus = ConsentStatus.UNKNOWN
        override var privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN

        override fun canRequestAds() =
            consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED

        // Here onFailure is never called and the under-age tag is ignored, whereas the real SDK
        // calls onFailure on errors.
        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) {
            val eea = params.consentDebugSettings?.debugGeography ==
                ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
            if (!eea) consentStatus = ConsentStatus.NOT_REQUIRED
            else if (consentStatus != ConsentStatus.OBTAINED) consentStatus = ConsentStatus.REQUIRED
            privacyOptionsRequirementStatus =
                if (eea) PrivacyOptionsRequirementStatus.REQUIRED else PrivacyOptionsRequirementStatus.NOT_REQUIRED
            onSuccess.onConsentInfoUpdateSuccess()
        }

        override fun reset() {
            consentStatus = ConsentStatus.UNKNOWN
            privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN
        }
    }

    fun getConsentInformation(context: Context): ConsentInformation = information

    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        if (information.consentStatus == ConsentStatus.REQUIRED) information.consentStatus = ConsentStatus.OBTAINED
        listener.onConsentFormDismissed(null)
    }

    /**
     * Shows no form and only reports dismissal with no error, whereas UMP displays the privacy
     * options form.
     */
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }
}
