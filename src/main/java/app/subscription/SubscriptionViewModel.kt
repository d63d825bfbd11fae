/*
 * Combines the premium-status and product-details flows from PremiumManager into one
 * SubscriptionState. It exposes that state as a StateFlow in viewModelScope. The other methods
 * read that state to target the Play subscriptions page, or start purchase and change flows
 * through PremiumManager.
 */
package app.subscription

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.billing.Offer
import app.billing.PremiumManager
import app.billing.Resource
import app.helper.Logger
import com.android.billingclient.api.ProductDetails
import com.syravio.helper.prod.R
import com.google.android.gms.common.GoogleApiAvailabilityLight
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SubscriptionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * combine reruns this lambda whenever either flow emits, using the latest value of the other.
     * Content needs both inputs to be Success. Otherwise an Error from activePremium wins over one
     * from productDetails, and anything else, such as one Success and one Loading, stays Loading.
     * The upstream stays active for 5 s after the last collector leaves.
     */
    val state = PremiumManager.activePremium
        .combine(PremiumManager.productDetails) { a, p ->
            val content = if (a is Resource.Success && p is Resource.Success) {
                val activePremium = a.data
                val products = p.data

                // Grouping is by substring of the product id: an id like premium_monthly goes only
                // to monthlyProducts, and an id with neither word goes to neither list.
                val monthlyProducts = products.filter { it.productId.contains("monthly") }
                val yearlyProducts = products.filter { it.productId.contains("yearly") }
                when (activePremium) {
                    is Offer.Coupon -> SubscriptionState.Content.ActivePromocode(activePremium.date)
                    is Offer.Subscription -> {
                        // first throws NoSuchElementException unless a loaded product's id equals
                        // the active sku.
                        val activeSubscription = products.first { it.productId == activePremium.sku }

                        SubscriptionState.Content.Subscribed(activeSubscription, monthlyProducts, yearlyProducts)
                    }
                    is Offer.None -> SubscriptionState.Content.NotSubscribed(monthlyProducts, yearlyProducts)
                }.let { Resource.Success(it) }
            } else if(a is Resource.Error) {
                Resource.Error(a.error)
            } else if (p is Resource.Error) {
                Resource.Error(p.error)
            } else {
                Resource.Loading
            }

            when (content) {
                is Resource.Loading -> SubscriptionState.Loading
                is Resource.Error -> {
                    // Availability is queried again on every error emission, so the error reflects
                    // Play services status at that moment.
                    SubscriptionState.Error.GooglePlayNotAvailable(
                        googlePlayAvailabilityCode = GoogleApiAvailabilityLight.getInstance()
                            .isGooglePlayServicesAvailable(getApplication()),
                        lastBillingResponseCode = content.error
                    )
                }
                is Resource.Success -> content.data
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SubscriptionState.Loading)

    fun openSubscriptionManagement(activity: Activity) {
        try {
            @Suppress("SpellCheckingInspection")
            val builder = "https://play.google.com/store/account/subscriptions"
                .toUri()
                .buildUpon()
                .appendQueryParameter("package", "com.syravio.helper.prod")

            // Reads the current value without collecting; only a Subscribed state adds the sku
            // parameter.
            when (val value = state.value) {
                is SubscriptionState.Content.Subscribed -> {
                    // Uri.Builder methods mutate the builder and return it, so the result can be
                    // ignored.
                    builder.appendQueryParameter(
                        "sku",
                        value.subscribedProduct.productId
                    )
                }

                else -> {}
            }

            Intent(Intent.ACTION_VIEW).apply {
                data = builder.build()
            }.let { activity.startActivity(it) }
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles ACTION_VIEW for this URL.
            Logger.logException(e)
            Toast.makeText(activity, activity.getString(R.string.update_error_gplay), Toast.LENGTH_SHORT).show()
        }
    }

    fun subscribe(productDetails: ProductDetails, activity: Activity) {
        // Returns at once; the billing call runs in viewModelScope and is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            PremiumManager.launchBillingFlow(productDetails, activity)
        }
    }

    fun switchSubscription(product: ProductDetails, activity: Activity) {
        viewModelScope.launch {
            PremiumManager.launchBillingUpdateFlow(product, activity)
        }
    }
}
