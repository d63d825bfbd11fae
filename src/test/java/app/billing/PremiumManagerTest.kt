/*
 * Checks how PremiumManager turns store results into an offer and a premium state, using a fake
 * billing client installed through a shadowed builder. Each test sets what the fake store returns,
 * asks for a refresh and blocks until activePremium emits the expected result. The fake is shared,
 * so it is reset before every test.
 */
package app.billing

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.ConfigurationStore
import app.paywall2.SimulatedPremium
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import testing.FakeBillingClient
import testing.FakeBillingClient.Play.product
import testing.FakeBillingClient.Play.purchase
import testing.ShadowBillingClientBuilder

@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowBillingClientBuilder::class])
class PremiumManagerTest {
    private val monthly = product("monthly_1", "P1M", "€1.99")
    private val yearly = product("yearly_1", "P1Y", "€14.99")

    @Before
    fun playHasTheProducts() {
        FakeBillingClient.reset()
        FakeBillingClient.products = listOf(monthly, yearly)
    }

    /**
     * Waits for the first emission equal to expected, failing after 10 seconds instead of hanging.
     */
    private fun <T> Flow<T>.await(expected: T): T = runBlocking { withTimeout(10_000) { first { it == expected } } }

    private fun refreshUntil(expected: Resource<Offer>) {
        PremiumManager.requestRefresh()
        PremiumManager.activePremium.await(expected)
    }

    @Test
    fun anActiveSubscriptionWinsOverCouponsAndIsPremium() {
        // Both a subscription and a valid coupon are owned, and the subscription must become the
        // offer.
        FakeBillingClient.subscriptions = listOf(purchase("yearly_1"))
        FakeBillingClient.inApp = listOf(purchase("premium_31.12.2099"))

        refreshUntil(Resource.Success(Offer.Subscription("yearly_1", "€14.99", "Premium yearly_1 (Syravio Helper)", "P1Y")))
        PremiumManager.premiumState.await(true)
        PremiumManager.expiredState.await(false)
    }

    @Test
    fun withoutSubscriptionTheLatestValidCouponIsTheOffer() {
        // Two of these coupons are still valid and one has expired; the one lasting longest must
        // win.
        FakeBillingClient.inApp = listOf(
            purchase("premium_1.1.2098"), purchase("premium_31.12.2099"), purchase("premium_01.01.2000"),
        )

        refreshUntil(Resource.Success(Offer.Coupon(LocalDate.of(2099, 12, 31))))
        PremiumManager.premiumState.await(true)
    }

    @Test
    fun expiredCouponsAndUnknownSubscriptionsLeaveTheUserUnpaid() {
        FakeBillingClient.inApp = listOf(purchase("premium_31.12.2099"))
        refreshUntil(Resource.Success(Offer.Coupon(LocalDate.of(2099, 12, 31))))

        // A subscription id with no matching product, an expired coupon and a non-coupon purchase
        // together yield no offer.
        FakeBillingClient.subscriptions = listOf(purchase("lifetime_1"))
        FakeBillingClient.inApp = listOf(purchase("premium_01.01.2000"), purchase("remove_ads"))
        refreshUntil(Resource.Success(Offer.None))
        PremiumManager.premiumState.await(false)
        PremiumManager.expiredState.await(true)
    }

    @Test
    fun billingErrorsAreReportedSubscriptionsFirst() {
        // Both queries fail, and the subscription code is the one reported.
        FakeBillingClient.subscriptionsCode = 6
        FakeBillingClient.inAppCode = 5
        refreshUntil(Resource.Error(6))

        // A code of 0 lets the subscription query pass, so the in-app failure surfaces next.
        FakeBillingClient.subscriptionsCode = 0
        refreshUntil(Resource.Error(5))
        PremiumManager.premiumState.await(false)
    }

    @Test
    fun aStoredSimulatedPremiumGrantsNothingInTheProductionBuild() {
        FakeBillingClient.inApp = listOf(purchase("premium_31.12.2099"))
        refreshUntil(Resource.Success(Offer.Coupon(LocalDate.of(2099, 12, 31))))

        // commit writes synchronously, so the refresh below already sees the stored values.
        ConfigurationStore.preferences.edit()
            .putString("DEV_SIMULATED_PREMIUM", SimulatedPremium.Monthly.name)
            .putBoolean("DEV_SIMULATE_PREMIUM", true)
            .commit()
        FakeBillingClient.inApp = emptyList()
        refreshUntil(Resource.Success(Offer.None))
        PremiumManager.premiumState.await(false)
        // The refresh must also reset the stored simulation to Off.
        assertEquals(SimulatedPremium.Off, ConfigurationStore.devSimulatedPremium.get())
    }

    @Test
    fun promoCodesCarryTheirExpiryDayInFourPatterns() {
        val today = LocalDate.of(2026, 12, 17)
        // The day and the month may each have one or two digits.
        assertEquals(Offer.Coupon(LocalDate.of(2026, 12, 17)), PremiumManager.parsePromoExpiry("premium_17.12.2026", today))
        assertEquals(Offer.Coupon(LocalDate.of(2027, 1, 5)), PremiumManager.parsePromoExpiry("premium_5.1.2027", today))
        assertEquals(Offer.Coupon(LocalDate.of(2027, 3, 9)), PremiumManager.parsePromoExpiry("premium_09.3.2027", today))
        // A coupon ending the day before today is rejected, and so are a dash-separated date and a
        // name without the prefix.
        assertNull(PremiumManager.parsePromoExpiry("premium_16.12.2026", today))
        assertNull(PremiumManager.parsePromoExpiry("premium_2027-01-05", today))
        assertNull(PremiumManager.parsePromoExpiry("remove_ads", today))
    }
}
