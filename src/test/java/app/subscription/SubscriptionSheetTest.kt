/*
 * Drives the subscription bottom sheet inside MainActivity against the fake billing client: the
 * product list per period, buying, switching a subscription, opening its management page, showing
 * a coupon's expiry and describing why Google Play is unavailable. Each test first sets the store
 * contents, then waits for PremiumManager to hold the expected offer before showing the sheet.
 */
package app.subscription

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.billing.Offer
import app.billing.PremiumManager
import app.billing.Resource
import app.ui.palette.AppTheme
import com.google.android.gms.common.ConnectionResult
import com.syravio.helper.prod.R
import com.syravio.presentation.start.MainActivity
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.FakeBillingClient
import testing.FakeBillingClient.Play.product
import testing.FakeBillingClient.Play.purchase
import testing.ShadowBillingClientBuilder
import testing.mentions
import testing.settleUntil
import testing.settleUntilShown

@OptIn(ExperimentalMaterial3Api::class)
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowBillingClientBuilder::class])
class SubscriptionSheetTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    @Before
    fun playHasTheProducts() {
        FakeBillingClient.reset()
        FakeBillingClient.products = listOf(
            product("monthly_1", "P1M", "€1.99"), product("monthly_2", "P1M", "€2.99"), product("yearly_1", "P1Y", "€14.99"),
        )
    }

    /**
     * The refresh is awaited before the content is set, so the sheet is composed with the offer
     * this test expects; setContent runs on the UI thread.
     */
    private fun openSheetWith(offer: Resource<Offer>) {
        PremiumManager.requestRefresh()
        runBlocking { withTimeout(10_000) { PremiumManager.activePremium.first { it == offer } } }
        compose.runOnUiThread {
            compose.activity.setContent { AppTheme { SubscriptionBottomSheet(onDismissRequest = {}) } }
        }
    }

    /**
     * Matches a substring, because titles and dates sit inside longer text.
     */
    private fun waitFor(text: String) = compose.settleUntilShown(text, substring = true)

    @Test
    fun notSubscribedListsNumberedProductsPerPeriodAndSubscribes() {
        openSheetWith(Resource.Success(Offer.None))
        waitFor(text(R.string.subscription_notsubscribed_title))
        compose.onNodeWithText("Premium monthly_2").assertExists()
        // Two monthly products exist, so the numbering must reach 2.
        compose.onNodeWithText("2").assertExists()

        // Switching to yearly hides the monthly products and prices the yearly one with the yearly
        // suffix.
        compose.onNodeWithText(text(R.string.subscription_period_yearly)).performClick()
        compose.onNodeWithText("Premium monthly_1").assertDoesNotExist()
        compose.onNodeWithText("€14.99/" + text(R.string.subscription_format_yearly)).assertExists()
        compose.onNodeWithText("Premium yearly_1").performClick()
        // Waits until the purchase flow has been launched, then checks that it names the chosen
        // offer.
        compose.settleUntil { FakeBillingClient.launched.isNotEmpty() }
        assertTrue(FakeBillingClient.launched.single().mentions("offer-yearly_1"))
    }

    @Test
    fun subscribedSwitchesWithTheOldPurchaseAndManagesInPlay() {
        // The owned subscription carries a purchase token, which a switch must hand over.
        FakeBillingClient.subscriptions = listOf(purchase("monthly_1", token = "old-token"))
        openSheetWith(Resource.Success(Offer.Subscription("monthly_1", "€1.99", "Premium monthly_1 (Syravio Helper)", "P1M")))
        waitFor(text(R.string.subscription_subscribed_title))

        compose.onNodeWithText("Premium yearly_1").performClick()
        compose.onNodeWithText(text(R.string.subscription_switch)).performClick()
        compose.settleUntil { FakeBillingClient.launched.isNotEmpty() }
        val switch = FakeBillingClient.launched.single()
        // A switch launch names both the new offer and the old purchase token.
        assertTrue(switch.mentions("offer-yearly_1") && switch.mentions("old-token"))

        // Manage: the Google Play button, the one button without a text or description.
        val unlabelled = SemanticsMatcher("has no label") {
            // A node matches only when it has neither text nor a content description.
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }
        val manageButton = compose.onNode(hasClickAction() and unlabelled).performScrollTo()
        manageButton.performClick()
        // The intent started by the click must open the store's subscription page for this package
        // and the owned product.
        val manage = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, manage.action)
        assertEquals(
            "https://play.google.com/store/account/subscriptions?package=com.syravio.helper.prod&sku=monthly_1",
            manage.dataString,
        )

        // Without an app that opens the address, a toast says so.
        shadowOf(compose.activity.application).checkActivities(true)
        // With checking on, starting an intent that no activity resolves throws, which is the case
        // this second click exercises.
        manageButton.performClick()
        assertEquals(text(R.string.update_error_gplay), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPromoCodeShowsItsExpiryDate() {
        FakeBillingClient.inApp = listOf(purchase("premium_31.12.2099"))
        openSheetWith(Resource.Success(Offer.Coupon(LocalDate.of(2099, 12, 31))))
        waitFor(text(R.string.subscription_promocode_title))
        // The coupon's year must appear somewhere in the sheet.
        waitFor("2099")
    }

    @Test
    fun unavailablePlayIsDescribedByItsCause() {
        // Builds the unavailable state from a Play services status and an optional billing code,
        // and returns its message.
        fun describe(play: Int, billing: Int?) =
            SubscriptionState.Error.GooglePlayNotAvailable(play, billing).describe(compose.activity)
        // With Play services present, the billing code picks the message, and a code without its
        // own text falls back to the generic one.
        assertEquals(text(R.string.subscription_error_nogplay_UNAVAILABLE_NOTLOGGED), describe(ConnectionResult.SUCCESS, 3))
        assertEquals(text(R.string.subscription_error_nogplay_generic), describe(ConnectionResult.SUCCESS, 6))
        // A missing service is described as such whatever the billing code, and an unlisted status
        // with no code gets the generic text.
        assertEquals(text(R.string.subscription_error_nogplay_SERVICE_MISSING), describe(ConnectionResult.SERVICE_MISSING, 3))
        assertEquals(text(R.string.subscription_error_nogplay_generic), describe(999, null))
    }
}
