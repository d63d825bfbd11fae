/*
 * Wraps Google's User Messaging Platform consent flow and mirrors its results into two StateFlows
 * that observers can collect. requestConsent first refreshes consent info through
 * updateConsentInfo. If that succeeds, gatherConsent shows the form when UMP requires it, and
 * onConsentGathered re-reads the status into the flows and the caller's callback. A single
 * ConsentInformation instance is cached in an AtomicReference and shared by every status query.
 * The privacy-options form is shown separately and refreshes only the ad-permission flow when it
 * is dismissed.
 */
package app.consent

import android.app.Activity
import android.content.Context
import app.config.ConfigurationStore
import app.helper.Logger
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private const val TAG = "SideloadHub"

object ConsentManager {
    /**
     * Filled lazily by getConsentInformation, and every status query reads through it.
     */
    private val consentInfoRef = AtomicReference<ConsentInformation?>(null)
    /**
     * Backing state for canRequestAdsFlow, written by requestConsent, onConsentGathered and
     * onPrivacyOptionsFormDismissed.
     */
    private val canRequestAdsState = MutableStateFlow(false)
    val canRequestAdsFlow: StateFlow<Boolean> = canRequestAdsState.asStateFlow()
    /**
     * Becomes true once the consent status is anything other than UNKNOWN, and is written by
     * requestConsent and onConsentGathered.
     */
    private val consentObtainedState = MutableStateFlow(false)
    val consentObtainedFlow: StateFlow<Boolean> = consentObtainedState.asStateFlow()

    /**
     * Answers from whatever the cached instance last stored and does not start a new request.
     */
    fun canRequestAds(context: Context): Boolean =
        getConsentInformation(context).canRequestAds()

    fun getConsentInformation(context: Context): ConsentInformation =
        consentInfoRef.get() ?: consentInfoRef.updateAndGet {
            UserMessagingPlatform.getConsentInformation(context.applicationContext)
        }!!

    fun requestConsent(activity: Activity, onResult: (Boolean) -> Unit) {
        updateConsentInfo(
            activity = activity,
            onSuccess = {
                gatherConsent(activity, onResult)
            },
            onFailure = {
                onConsentError(it)
            }
        )

        // These lines run right after the asynchronous update is started, so the flows and
        // onResult first get the status already known. When the update succeeds, onConsentGathered
        // reports to onResult a second time.
        consentObtainedState.value = isConsentStatusKnown(activity)
        canRequestAdsState.value = canRequestAds(activity).also(onResult)
    }

    private fun gatherConsent(activity: Activity, onResult: (Boolean) -> Unit) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            onConsentGathered(activity, onResult, formError)
        }
    }

    private fun onConsentGathered(activity: Activity, onResult: (Boolean) -> Unit, formError: FormError?) {
        // A form error is only logged, and the status is still re-read below so the flows reflect
        // whatever UMP holds.
        formError?.let { error -> Logger.logVerbose(TAG, "consentGathering error ${error.errorCode}: ${error.message}") }

        val consentObtained = isConsentStatusKnown(activity)
        consentObtainedState.value = consentObtained

        val canRequestAds = canRequestAds(activity)
        canRequestAdsState.value = canRequestAds.also(onResult)
    }

    private fun onConsentError(formError: FormError) =
        Logger.logVerbose(TAG, "consentGathering error ${formError.errorCode}: ${formError.message}")

    fun isConsentStatusKnown(context: Context): Boolean =
        getConsentInformation(context).consentStatus != ConsentInformation.ConsentStatus.UNKNOWN

    /**
     * UNKNOWN counts as required here: only NOT_REQUIRED gives false, while UNKNOWN, REQUIRED or
     * OBTAINED all give true.
     */
    fun isConsentRequired(context: Context): Boolean =
        getConsentInformation(context).consentStatus != ConsentInformation.ConsentStatus.NOT_REQUIRED

    fun isPrivacyOptionsRequired(context: Context): Boolean =
        getConsentInformation(context).privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    fun updateConsentInfo(
        activity: Activity,
        onSuccess: () -> Unit,
        onFailure: (FormError) -> Unit
    ) {
        val consentRequestParametersBuilder = ConsentRequestParameters.Builder()

        // force the EEA debug geography when the debug option is enabled
        if (ConfigurationStore.devSpoofGdpr.get()) {
            val debugSettings = ConsentDebugSettings.Builder(activity)
                .setForceTesting(true)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build()
            consentRequestParametersBuilder.setConsentDebugSettings(debugSettings)
        }

        // Every request built here is tagged as not under the age of consent.
        val consentRequestParameters = consentRequestParametersBuilder.setTagForUnderAgeOfConsent(false).build()

        // Success and failure are passed on to the caller's lambdas through runCallback and
        // forwardConsentError.
        getConsentInformation(activity).requestConsentInfoUpdate(
            activity,
            consentRequestParameters,
            { runCallback(onSuccess) },
            { formError -> forwardConsentError(onFailure, formError) }
        )
    }

    private fun runCallback(callback: () -> Unit) = callback()

    private fun forwardConsentError(
        onFailure: (FormError) -> Unit,
        formError: FormError
    ) = onFailure(formError)

    fun resetConsent(context: Context) {
        // Clears the consent status held by the shared instance, but neither StateFlow is updated
        // here.
        getConsentInformation(context).reset()
    }

    fun showPrivacyOptionsForm(activity: Activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
            onPrivacyOptionsFormDismissed(activity, formError)
        }
    }

    private fun onPrivacyOptionsFormDismissed(activity: Activity, formError: FormError?) {
        formError?.let { error -> Logger.logInfo(TAG, "showPrivacyOptionsForm error ${error.errorCode}: ${error.message}") }
        // Only the ad-permission flow is refreshed after the form closes, so consentObtainedFlow
        // keeps its previous value.
        canRequestAdsState.value = canRequestAds(activity)
    }
}
