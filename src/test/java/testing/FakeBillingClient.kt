/*
 * Stands in for the billing client, answering from mutable fields on its companion object Play, so
 * a test sets response codes, owned purchases and offered products before the app asks and reads
 * back the billing flows the app started. Each listener is called synchronously inside the method
 * that received it, on the caller's thread. Because Play is static and outlives a test, tests call
 * reset() first. The members not backed by Play throw UnsupportedOperationException.
 */
package testing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingChoiceInfoResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingProgramAvailabilityListener
import com.android.billingclient.api.BillingProgramInformationDialogListener
import com.android.billingclient.api.BillingProgramInformationDialogParams
import com.android.billingclient.api.BillingProgramReportingDetailsListener
import com.android.billingclient.api.BillingProgramReportingDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingChoiceInfoParams
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.LaunchExternalLinkParams
import com.android.billingclient.api.LaunchExternalLinkResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Google Play's billing as a test sets it up: the one place where a test may make the user paid.
 * ShadowBillingClientBuilder hands it to the app in the tests that name that shadow.
 */
class FakeBillingClient : BillingClient() {
    /**
     * All instances share these fields, so a test's setup is seen by whichever client the app
     * builds.
     */
    companion object Play {
        /**
         * setupCode drives both the setup result and isReady.
         */
        var setupCode = BillingClient.BillingResponseCode.OK
        var subscriptionsCode = BillingClient.BillingResponseCode.OK
        var inAppCode = BillingClient.BillingResponseCode.OK
        /**
         * queryPurchasesAsync returns this list for subscription queries and inApp for every other
         * type.
         */
        var subscriptions = emptyList<Purchase>()
        var inApp = emptyList<Purchase>()
        /**
         * Every product-details query gets this whole list, whatever ids it asked for.
         */
        var products = emptyList<ProductDetails>()
        /**
         * Collects the params of each launchBillingFlow call until reset.
         */
        val launched = mutableListOf<BillingFlowParams>()

        /**
         * ProductDetails has a non-public constructor taking JSON, called here by reflection;
         * product("yearly_2", "P1Y", "€14.99") yields offer token offer-yearly_2 and base plan
         * base-yearly_2, while the micros amount stays the same whatever price text is given.
         */
        fun product(id: String, period: String, price: String): ProductDetails =
            ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
                .newInstance(
                    """{"productId":"$id","type":"subs","title":"Premium $id (Syravio Helper)","name":"Premium $id",
                    "description":"All features, $period","subscriptionOfferDetails":[{"offerIdToken":"offer-$id",
                    "basePlanId":"base-$id","offerTags":[],"pricingPhases":[{"priceAmountMicros":1990000,
                    "priceCurrencyCode":"EUR","formattedPrice":"$price","billingPeriod":"$period","recurrenceMode":1}]}]}"""
                )

        /**
         * Builds a Purchase whose JSON names one product; the token defaults to the product id
         * with a token- prefix, e.g. token-yearly_2.
         */
        fun purchase(product: String, token: String = "token-$product") =
            Purchase("""{"productIds":["$product"],"purchaseToken":"$token","purchaseState":1,"purchaseTime":1}""", "")

        /**
         * Puts every field back to its initial value and empties the launched list.
         */
        fun reset() {
            setupCode = BillingClient.BillingResponseCode.OK
            subscriptionsCode = BillingClient.BillingResponseCode.OK
            inAppCode = BillingClient.BillingResponseCode.OK
            subscriptions = emptyList()
            inApp = emptyList()
            products = emptyList()
            launched.clear()
        }

        /**
         * A BillingResult that carries only the response code.
         */
        private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
    }

    /**
     * Setup finishes at once with setupCode; no later disconnect is ever reported.
     */
    override fun startConnection(listener: BillingClientStateListener) =
        listener.onBillingSetupFinished(result(setupCode))

    /**
     * Subscriptions are told from in-app purchases by comparing params.zza() with
     * ProductType.SUBS.
     */
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        if (params.zza() == ProductType.SUBS) listener.onQueryPurchasesResponse(result(subscriptionsCode), subscriptions)
        else listener.onQueryPurchasesResponse(result(inAppCode), inApp)

    /**
     * The result is always OK; only the product list varies.
     */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), QueryProductDetailsResult.create(products, emptyList()))

    /**
     * Records the flow and answers OK without calling any purchase listener, so purchases appear
     * only through the subscriptions field.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        launched += params
        return result(BillingResponseCode.OK)
    }

    /**
     * Readiness follows setupCode, so a failed setup also reports DISCONNECTED.
     */
    override fun isReady() = setupCode == BillingResponseCode.OK
    override fun getConnectionState() = if (isReady()) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
    override fun endConnection() {}

    /**
     * Its return type is Nothing, so each override below can call it whatever that override
     * returns.
     */
    private fun unused(): Nothing = throw UnsupportedOperationException("not used by the app")
    override fun isFeatureSupported(feature: String): BillingResult = unused()
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener): BillingResult = unused()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener): BillingResult = unused()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener): BillingResult = unused()
    override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = unused()
    override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = unused()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = unused()
    override fun createBillingProgramReportingDetailsAsync(p: BillingProgramReportingDetailsParams, l: BillingProgramReportingDetailsListener) = unused()
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = unused()
    override fun getBillingChoiceInfoAsync(p: GetBillingChoiceInfoParams, l: BillingChoiceInfoResponseListener) = unused()
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = unused()
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = unused()
    override fun isBillingProgramAvailableAsync(program: Int, l: BillingProgramAvailabilityListener) = unused()
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = unused()
    override fun launchExternalLink(a: Activity, p: LaunchExternalLinkParams, l: LaunchExternalLinkResponseListener) = unused()
    override fun showBillingProgramInformationDialog(a: Activity, p: BillingProgramInformationDialogParams, l: BillingProgramInformationDialogListener) = unused()
}
