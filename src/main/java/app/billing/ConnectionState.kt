package app.billing

import com.android.billingclient.api.BillingClient

/** The billing client's connection; Failed carries the setup's response code. */
sealed interface ConnectionState {
    data object Connecting : ConnectionState

    data class Connected(val client: BillingClient) : ConnectionState

    data class Failed(val error: Int) : ConnectionState
}
