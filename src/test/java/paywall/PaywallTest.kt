/*
 * Tests when the installer shows its paywall, with FakeBillingClient supplied through
 * ShadowBillingClientBuilder so premium state follows the fake's purchases. One test runs on a TV
 * with the install allowance already over and waits for the paywall fragment to leave after a
 * purchase appears; the other checks that the first check starts an allowance over 29 days long,
 * that the paywall is due once it ends, and that devPaywallActive switches it off.
 */
package paywall

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.billing.PremiumManager
import app.config.ConfigurationStore
import com.syravio.helper.prod.R
import com.syravio.presentation.installer.InstallerActivity
import java.io.File
import java.time.LocalDateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.FakeBillingClient
import testing.FakeBillingClient.Play.product
import testing.FakeBillingClient.Play.purchase
import testing.ShadowBillingClientBuilder
import testing.TestApks
import testing.freshDeviceStorage
import testing.settleUntil
import testing.settleUntilShown

@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowBillingClientBuilder::class])
class PaywallTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun onATvThePaywallStaysUntilTheUserIsPremium() {
        // The fake's state lives in its companion object, so leftovers from an earlier test are
        // cleared first.
        FakeBillingClient.reset()
        // A product is offered but nothing is owned, so the refresh ends non-premium.
        FakeBillingClient.products = listOf(product("yearly_2", "P1Y", "€14.99"))
        PremiumManager.requestRefresh()
        compose.settleUntil { !PremiumManager.premiumState.value }
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val apk = TestApks.hello.copyTo(File(freshDeviceStorage(), "hello.apk"))
        // The allowance ended a minute ago, so the paywall is due.
        ConfigurationStore.nextInstallAllowance.set(LocalDateTime.now().minusMinutes(1).toString())

        ActivityScenario.launch<InstallerActivity>(InstallerActivity.createIntent(context, apk.path)).use { scenario ->
            compose.settleUntilShown(context.getString(R.string.paywall_description))
            FakeBillingClient.subscriptions = listOf(purchase("yearly_2"))
            // Refreshing after the purchase should make the user premium and close the paywall.
            PremiumManager.requestRefresh()
            // Watched through the fragment manager, on the main looper alone.
            var paywall: Any? = Unit
            val deadline = System.currentTimeMillis() + 10_000
            // paywall starts as Unit, not null, so the loop runs at least once; it stops when the
            // tag lookup finds nothing or after ten seconds.
            while (paywall != null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(10)
                scenario.onActivity { paywall = it.supportFragmentManager.findFragmentByTag("paywall") }
            }
            assertNull(paywall)
        }
    }

    @Test
    fun theFirstCheckStartsTheAllowanceAndThePaywallFollowsItsEnd() {
        // The first call starts the allowance and returns false.
        assertFalse(PaywallHelper.shouldShowPaywall(context))
        val allowance = LocalDateTime.parse(ConfigurationStore.nextInstallAllowance.get())
        assertTrue(allowance.isAfter(LocalDateTime.now().plusDays(29)))
        assertFalse(PaywallHelper.shouldShowPaywall(context))

        ConfigurationStore.nextInstallAllowance.set(LocalDateTime.now().minusSeconds(1).toString())
        assertTrue(PaywallHelper.shouldShowPaywall(context))
        // With devPaywallActive off, an ended allowance no longer shows the paywall.
        ConfigurationStore.devPaywallActive.set(false)
        assertFalse(PaywallHelper.shouldShowPaywall(context))
    }
}
