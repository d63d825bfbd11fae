/*
 * Tracks the user's premium status from Google Play Billing as a chain of state flows that start
 * eagerly in the app scope. One callbackFlow owns the BillingClient connection. In-app purchases,
 * subscription purchases and product details are queried again whenever the connection state
 * changes or a refresh is requested, and the purchase listener requests a refresh after each
 * successful update. The results merge into one offer: a subscription, a dated coupon that is
 * still valid, or none. A developer simulation setting can override that offer, and it then
 * becomes boolean premium and expired flags. The billing-flow functions read the current connected
 * client, and for upgrades the matched subscription purchase, from these flows.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.annotation.VisibleForTesting

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.syravio.helper.ApplicationDelegate
import com.syravio.helper.prod.R

import app.helper.ContextHolder
import helper.InstallSource
import app.config.ConfigurationStore
import app.paywall2.SimulatedPremium

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * Kotlin initialises the object on first access, so the connection and all eager flows start then
 * and keep collecting for as long as appScope lives.
 */
object PremiumManager {
    /**
     * Product IDs queried as subscriptions; a subscription purchase is recognised only if one of
     * its products appears among the details returned for these IDs.
     */
    private val productIds = listOf(
        "yearly_1",
        "yearly_2",
        "yearly_3",
        "monthly_1",
        "monthly_2",
        "monthly_3"
    )

    /**
     * With one buffer slot and DROP_OLDEST, tryEmit never suspends or fails, and a burst of
     * refresh requests collapses into a single pending signal.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * onStart emits once for each collector, so each of the three query flows runs its first query
     * as soon as a connection state arrives, without waiting for requestRefresh.
     */
    private val loadTrigger = refreshTrigger.onStart { emit(Unit) }

    /**
     * If the context provider or the context is null, no client is built, no callback ever fires,
     * and the state stays at the initial Connecting, so downstream flows report Loading.
     */
    private val billingClientState = callbackFlow<ConnectionState> {
        val contextProvider = ContextHolder.contextProvider()
        val billingClient = contextProvider?.invoke()?.let { context ->
            BillingClient.newBuilder(context)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .setListener { billingResult, _ ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) requestRefresh()
                }
                .build()
        }

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val connectionState = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The non-null assertion holds because this callback can only run after
                    // startConnection was called on a non-null client.
                    ConnectionState.Connected(billingClient!!)
                } else {
                    ConnectionState.Failed(billingResult.responseCode)
                }
                // trySend does not suspend, so it can be called from the billing library's
                // callback thread.
                trySend(connectionState)
            }

            override fun onBillingServiceDisconnected() {
                // On disconnect, downstream query flows report Loading until another state is
                // sent.
                trySend(ConnectionState.Connecting)
            }
        })

        // awaitClose keeps the producer alive; because stateIn starts it eagerly in appScope, the
        // connection ends only when that scope is cancelled.
        awaitClose { billingClient?.endConnection() }
    }.flowOn(Dispatchers.IO).stateIn(
        ApplicationDelegate.appScope,
        SharingStarted.Eagerly,
        ConnectionState.Connecting
    )

    /**
     * Both Connecting and Failed map to false.
     */
    val billingConnected =
        billingClientState.map { it is ConnectionState.Connected }.stateIn(
            ApplicationDelegate.appScope,
            SharingStarted.Eagerly,
            false
        )

    /**
     * combine recomputes on every new connection state and every load signal; Connecting gives
     * Loading and Failed gives Error carrying the setup response code.
     */
    private val inAppPurchases = billingClientState
        .combine(loadTrigger) { connectionState, _ ->
            when (connectionState) {
                is ConnectionState.Connecting -> Resource.Loading
                is ConnectionState.Connected -> queryPurchasesAsync(
                    client = connectionState.client,
                    productType = "inapp"
                )
                is ConnectionState.Failed -> Resource.Error(connectionState.error)
            }
        }.flowOn(Dispatchers.IO)
        .stateIn(
            ApplicationDelegate.appScope,
            SharingStarted.Eagerly,
            Resource.Loading
        )

    /**
     * Same pipeline as the in-app flow but for subscriptions; feeds both specialPurchase and
     * combinedState.
     */
    private val subscriptionPurchases = billingClientState
        .combine(loadTrigger) { connectionState, _ ->
            when (connectionState) {
                is ConnectionState.Connecting -> Resource.Loading
                is ConnectionState.Connected -> queryPurchasesAsync(
                    client = connectionState.client,
                    productType = "subs"
                )
                is ConnectionState.Failed -> Resource.Error(connectionState.error)
            }
        }.flowOn(Dispatchers.IO)
        .stateIn(
            ApplicationDelegate.appScope,
            SharingStarted.Eagerly,
            Resource.Loading
        )

    val productDetails = billingClientState
        .combine(loadTrigger) { connectionState, _ ->
            when (connectionState) {
                is ConnectionState.Connecting -> Resource.Loading
                is ConnectionState.Connected -> {
                    // All six IDs go into a single details request of type subs.
                    val productList = productIds.map { productId ->
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType("subs")
                            .build()
                    }

                    val queryProductParams = QueryProductDetailsParams
                        .newBuilder()
                        .setProductList(productList)
                        .build()

                    val result = connectionState.client.queryProductDetails(
                        queryProductParams
                    )

                    if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The non-null assertion relies on an OK response carrying a details list;
                        // IDs the store does not know are simply absent from it.
                        Resource.Success(result.productDetailsList!!)
                    } else {
                        Resource.Error(result.billingResult.responseCode)
                    }
                }
                is ConnectionState.Failed -> Resource.Error(connectionState.error)
            }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(
            ApplicationDelegate.appScope,
            SharingStarted.Eagerly,
            Resource.Loading
        )

    /**
     * Yields the first subscription purchase, in list order, that contains a product with loaded
     * details, or Success(null) when none matches; launchBillingUpdateFlow uses it as the purchase
     * being replaced.
     */
    private val specialPurchase =
        subscriptionPurchases
            .combine(productDetails) { subResource, prodRes ->
                if (subResource is Resource.Success && prodRes is Resource.Success) {
                    val productDetailsList = prodRes.data

                    subResource.data.forEach { purchase ->
                        productDetailsList.forEach { product ->
                            if (product.productId in purchase.products) {
                                return@combine Resource.Success(purchase)
                            }
                        }
                    }

                    Resource.Success(null)
                } else {
                    when {
                        // A subscription error takes precedence over a product-details error; if
                        // neither failed, one is still loading.
                        subResource is Resource.Error -> Resource.Error(
                            subResource.error
                        )
                        prodRes is Resource.Error -> Resource.Error(prodRes.error)
                        else -> Resource.Loading
                    }
                }
            }.stateIn(
                ApplicationDelegate.appScope,
                SharingStarted.Eagerly,
                Resource.Loading
            )

    /**
     * Picks the offer by priority: a matched subscription, then the latest valid coupon, then
     * None; all three inputs must be Success, otherwise the error precedence is subscriptions,
     * in-app, details, then Loading.
     */
    private val combinedState = combine(
        subscriptionPurchases,
        inAppPurchases,
        productDetails
    ) { subResource, inAppResource, productDetailsResource ->
        if (subResource is Resource.Success && inAppResource is Resource.Success
            && productDetailsResource is Resource.Success) {
            val productDetailsList = productDetailsResource.data

            subResource.data.forEach { purchase ->
                productDetailsList.forEach { product ->
                    if (product.productId in purchase.products) {
                        // i.e there is a subscription
                        val offer = product.subscriptionOfferDetails!![0]
                        // Price and period come from the first pricing phase of the first offer; a
                        // phase period of "P1M" is later shown with formatSubscriptionPeriod's
                        // monthly label.
                        val phase = offer.pricingPhases.pricingPhaseList[0]

                        return@combine Resource.Success(
                            Offer.Subscription(
                                product.productId,
                                phase.formattedPrice,
                                product.title,
                                phase.billingPeriod
                            )
                        )
                    }
                }
            }

            // No subscription: use the latest still valid promo code among the in-app purchases
            val currentDate = LocalDate.now()
            // Scans every product ID of every in-app purchase; IDs that do not parse as a coupon,
            // or that have expired, return null and are skipped.
            var latestExpiryInfo: Offer.Coupon? = null
            for (purchase in inAppResource.data) {
                for (productId in purchase.products) {
                    val expiry = parsePromoExpiry(productId, currentDate) ?: continue
                    // The comparison is strict, so of two coupons with the same expiry date the
                    // first one found is kept.
                    if (latestExpiryInfo == null || expiry.date > latestExpiryInfo.date) {
                        latestExpiryInfo = expiry
                    }
                }
            }

            if (latestExpiryInfo != null)
                return@combine Resource.Success(latestExpiryInfo)

            Resource.Success(Offer.None)
        } else {
            when {
                subResource is Resource.Error -> Resource.Error(subResource.error)
                inAppResource is Resource.Error -> Resource.Error(inAppResource.error)
                productDetailsResource is Resource.Error -> Resource.Error(
                    productDetailsResource.error
                )
                else -> Resource.Loading
            }
        }
    }

    /**
     * Off passes the real state through unchanged; Coupon fakes a coupon that expires today; any
     * other value fakes a subscription built from that value's own fields, replacing even a
     * Loading or Error result.
     */
    val activePremium =
        combine(
            combinedState,
            ConfigurationStore.devSimulatedPremium.flow
        ) { realPremium, simulated ->
        if (simulated == SimulatedPremium.Off) return@combine realPremium
        if (simulated == SimulatedPremium.Coupon) {
            val currentDate = LocalDate.now()
            Resource.Success(
                Offer.Coupon(currentDate)
            )
        } else {
            Resource.Success(
                Offer.Subscription(
                    simulated.productId,
                    simulated.formattedPrice,
                    simulated.title,
                    simulated.billingPeriod
                )
            )
        }
    }.stateIn(
        ApplicationDelegate.appScope,
        SharingStarted.Eagerly,
        Resource.Loading
    )

    /**
     * Only a Success holding something other than None counts as premium; Loading and Error count
     * as not premium.
     */
    val premiumState = (activePremium.map { it is Resource.Success && it.data !is Offer.None })
        .stateIn(
            ApplicationDelegate.appScope,
            SharingStarted.Eagerly,
            false
        )

    /** TV and Wear devices need premium; any other device may be used without it. */
    val canUseTvAndWear = premiumState.map { isPremium ->
        isPremium || !(InstallSource.isTv() || ContextHolder.contextProvider()?.invoke()?.packageManager
            ?.hasSystemFeature(PackageManager.FEATURE_WATCH) == true)
    }

    /**
     * This is the negation of premiumState, and it starts at true, so before the first result both
     * flags agree that the user is not premium.
     */
    val expiredState =
        (activePremium.map { !(it is Resource.Success && it.data !is Offer.None) })
            .stateIn(
                ApplicationDelegate.appScope,
                SharingStarted.Eagerly,
                true
            )

    /**
     * Maps the ISO 8601 periods P1M and P1Y to labels; any other period, or null, gives an empty
     * string.
     */
    fun formatSubscriptionPeriod(context: Context, period: String?): String =
        when (period) {
            "P1M" -> context.getString(R.string.subscription_format_monthly)
            "P1Y" -> context.getString(R.string.subscription_format_yearly)
            else -> ""
        }

    /**
     * Uses the offer token of the first subscription offer and returns silently if the product has
     * none.
     */
    suspend fun launchBillingFlow(productDetails: ProductDetails, activity: Activity) {
        val productDetailsParams = productDetails
            .subscriptionOfferDetails
            ?.get(0)
            ?.offerToken
            ?.let { offerToken ->
                BillingFlowParams.ProductDetailsParams
                    .newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            } ?: return

        // The flow is launched only if the current connection state is Connected, and otherwise
        // does nothing; the returned result is discarded because the outcome arrives through the
        // purchase listener, which then requests a refresh.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        withContext(Dispatchers.IO) {
            (billingClientState.value as? ConnectionState.Connected)
                ?.client
                ?.launchBillingFlow(activity, billingFlowParams)
        }
    }

    suspend fun launchBillingUpdateFlow(productDetails: ProductDetails, activity: Activity) {
        // frame the product details into required object
        val productDetailsParams = productDetails
            .subscriptionOfferDetails
            ?.get(0)
            ?.offerToken
            ?.let { offerToken ->
                BillingFlowParams.ProductDetailsParams
                    .newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            } ?: return

        // set the active subscription that is to be replaced
        val purchase = withContext(Dispatchers.IO) {
            // Reads only the current value: while it is Loading or Error, or when no subscription
            // matched, the function returns without launching anything.
            when (val state = specialPurchase.value) {
                is Resource.Success -> state.data
                else -> null
            }
        } ?: return

        // The subscription being replaced is identified by its purchase token; no replacement mode
        // is set here, so the library's default applies.
        val updateParams = BillingFlowParams.SubscriptionUpdateParams
            .newBuilder()
            .setOldPurchaseToken(purchase.purchaseToken)
            .build()

        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParams))
            .setSubscriptionUpdateParams(updateParams)
            .build()

        withContext(Dispatchers.IO) {
            (billingClientState.value as? ConnectionState.Connected)
                ?.client
                ?.launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * Non-suspending so the billing listener can call it; the buffered shared flow accepts the
     * signal immediately, and each query flow then runs once more.
     */
    fun requestRefresh() {
        refreshTrigger.tryEmit(Unit)
    }

    /**
     * Keeps only purchases in the PURCHASED state, so pending purchases do not grant premium; a
     * non-OK response becomes Error with its response code.
     */
    private suspend fun queryPurchasesAsync(
        client: BillingClient,
        productType: String
    ): Resource<List<Purchase>> {
        val purchaseParams = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        return withContext(Dispatchers.IO) {
            val result = client.queryPurchasesAsync(purchaseParams)
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Resource.Success(
                    result.purchasesList.filter { purchase ->
                        purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    }
                )
            } else {
                Resource.Error(result.billingResult.responseCode)
            }
        }
    }

    /**
     * Parses the text after "premium_", or the whole ID if that prefix is absent, with four
     * day.month.year patterns; an ID with a single-digit day fails both dd patterns and is parsed
     * by d.MM.yyyy or d.M.yyyy. The first parsed date that is today or later is returned as the
     * coupon expiry, so the expiry day itself still counts. Each parse failure is caught and the
     * next pattern is tried, and the result is null when none qualifies.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun parsePromoExpiry(promocode: String, currentDate: LocalDate): Offer.Coupon? {
        val substring = promocode.substringAfter("premium_")
        val patterns = arrayOf("dd.MM.yyyy", "dd.M.yyyy", "d.MM.yyyy", "d.M.yyyy")

        for (pattern in patterns) {
            try {
                val expiryDate = LocalDate
                    .parse(
                        substring,
                        DateTimeFormatter.ofPattern(pattern)
                    )

                if (currentDate.isBefore(expiryDate) || currentDate.isEqual(expiryDate))
                    return Offer.Coupon(expiryDate)
            } catch (_: Exception) {
                // Continue to the next pattern if parsing fails
            }
        }

        return null
    }
}
