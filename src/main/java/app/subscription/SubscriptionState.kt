/*
 * Models the subscription screen as a closed set of states: loading, one of three content cases,
 * or an error. Content cases carry Play Billing product details split into monthly and yearly
 * lists, or a promocode date. The error case keeps only the raw Play services availability code
 * and the last billing response code, and turns them into localized text when describe is called
 * with a Context. The @Immutable annotation lets Compose treat instances as stable and skip
 * recomposition when an equal state arrives.
 */
package app.subscription

import android.content.Context
import androidx.compose.runtime.Immutable
import com.android.billingclient.api.ProductDetails
import com.syravio.helper.prod.R
import com.android.billingclient.api.BillingClient
import com.google.android.gms.common.ConnectionResult
import java.time.LocalDate

@Immutable
sealed interface SubscriptionState {
    /**
     * Initial state, and the state held until both inputs have succeeded or one has failed.
     */
    data object Loading : SubscriptionState

    sealed interface Content : SubscriptionState {
        /**
         * subscribedProduct comes from the same full product list, so it can also appear in
         * monthlyProducts or yearlyProducts when its id contains that word.
         */
        data class Subscribed(
            val subscribedProduct: ProductDetails,
            val monthlyProducts: List<ProductDetails>,
            val yearlyProducts: List<ProductDetails>,
        ) : Content
        data class NotSubscribed(
            val monthlyProducts: List<ProductDetails>,
            val yearlyProducts: List<ProductDetails>,
        ) : Content
        /**
         * Carries only the coupon's date and no product lists.
         */
        data class ActivePromocode(
            val date: LocalDate
        ) : Content
    }

    sealed interface Error : SubscriptionState {
        /**
         * Takes a Context because the messages are string resources resolved at call time, so the
         * state holds only codes and the text follows the current locale.
         */
        fun describe(context: Context): String

        /**
         * googlePlayAvailabilityCode is a ConnectionResult status; lastBillingResponseCode is a
         * BillingResponseCode, or null when none was reported.
         */
        data class GooglePlayNotAvailable(
            val googlePlayAvailabilityCode: Int,
            val lastBillingResponseCode: Int?,
        ) : Error {
            override fun describe(context: Context): String {
                val reason = when (googlePlayAvailabilityCode) {
                    // SUCCESS means Play services are present, so the billing code decides the
                    // text. For example, SUCCESS with BILLING_UNAVAILABLE picks the
                    // UNAVAILABLE_NOTLOGGED string, while a null or any other billing code falls
                    // back to the generic one.
                    ConnectionResult.SUCCESS -> {
                        // Depending on lastBillingResponseCode
                        when (lastBillingResponseCode) {
                            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                                R.string.subscription_error_nogplay_UNAVAILABLE_NOTLOGGED
                            }
                            else -> {
                                R.string.subscription_error_nogplay_generic
                            }
                        }
                    }
                    ConnectionResult.SERVICE_MISSING -> {
                        R.string.subscription_error_nogplay_SERVICE_MISSING
                    }
                    ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                        R.string.subscription_error_nogplay_SERVICE_VERSION_UPDATE_REQUIRED
                    }
                    ConnectionResult.SERVICE_DISABLED -> {
                        R.string.subscription_error_nogplay_SERVICE_DISABLED
                    }
                    ConnectionResult.SIGN_IN_REQUIRED -> {
                        R.string.subscription_error_nogplay_SIGN_IN_REQUIRED
                    }
                    ConnectionResult.INVALID_ACCOUNT -> {
                        R.string.subscription_error_nogplay_INVALID_ACCOUNT
                    }
                    ConnectionResult.RESOLUTION_REQUIRED -> {
                        R.string.subscription_error_nogplay_RESOLUTION_REQUIRED
                    }
                    ConnectionResult.NETWORK_ERROR -> {
                        R.string.subscription_error_nogplay_NETWORK_ERROR
                    }
                    ConnectionResult.INTERNAL_ERROR -> {
                        R.string.subscription_error_nogplay_INTERNAL_ERROR
                    }
                    ConnectionResult.SERVICE_INVALID -> {
                        R.string.subscription_error_nogplay_SERVICE_INVALID
                    }
                    ConnectionResult.DEVELOPER_ERROR -> {
                        R.string.subscription_error_nogplay_DEVELOPER_ERROR
                    }
                    ConnectionResult.LICENSE_CHECK_FAILED -> {
                        R.string.subscription_error_nogplay_LICENSE_CHECK_FAILED
                    }
                    ConnectionResult.CANCELED -> R.string.subscription_error_nogplay_CANCELED
                    ConnectionResult.TIMEOUT -> R.string.subscription_error_nogplay_TIMEOUT
                    ConnectionResult.INTERRUPTED -> R.string.subscription_error_nogplay_INTERRUPTED
                    ConnectionResult.API_UNAVAILABLE -> R.string.subscription_error_nogplay_API_UNAVAILABLE
                    ConnectionResult.SIGN_IN_FAILED -> R.string.subscription_error_nogplay_SIGN_IN_FAILED
                    ConnectionResult.SERVICE_UPDATING -> R.string.subscription_error_nogplay_SERVICE_UPDATING
                    ConnectionResult.SERVICE_MISSING_PERMISSION -> R.string.subscription_error_nogplay_SERVICE_MISSING_PERMISSION
                    ConnectionResult.RESTRICTED_PROFILE -> R.string.subscription_error_nogplay_RESTRICTED_PROFILE
                    else -> R.string.subscription_error_nogplay_generic
                }
                // Any availability code not matched above has already fallen back to the generic
                // message.
                return context.getString(reason)
            }
        }
    }
}
