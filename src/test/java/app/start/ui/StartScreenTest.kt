/*
 * Launches MainActivity and walks the start screen: the browse and help buttons, the help message
 * opening and closing, the subscribe card with its ad banner, and the error shown when the
 * subscription is tapped without billing.
 */
package app.start.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.core.view.children
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syravio.helper.prod.R
import com.syravio.presentation.start.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testing.settleUntilGone
import testing.settleUntilShown

@RunWith(AndroidJUnit4::class)
class StartScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun startScreenOffersBrowseHelpAndTheSubscription() {
        compose.onNodeWithText(text(R.string.btn_browse)).assertIsDisplayed()

        compose.onNodeWithText(text(R.string.btn_help)).performClick()
        compose.onNodeWithText(text(R.string.msg_help)).assertIsDisplayed()
        compose.onNodeWithText(text(R.string.btn_close)).performClick()
        // The message must leave the tree entirely, not merely be hidden.
        compose.onNodeWithText(text(R.string.msg_help)).assertDoesNotExist()

        // Billing is unavailable on the host, so the user is not premium and the card shows.
        compose.settleUntilShown(text(R.string.subscribebox_title))
        // The banner's ad view (the AdMob stand-in) is placed and asked for an ad.
        val banner = compose.activity.window.decorView.findAll(AdView::class.java).single()
        // single also asserts that exactly one ad view is placed.
        assertTrue(banner.isLoaded)

        compose.onNodeWithText(text(R.string.subscribebox_title)).performClick()
        // With no store on the host, tapping the card leads to the no-Play error, which must close
        // again.
        compose.settleUntilShown(text(R.string.subscription_error_nogplay_title))
        compose.onNodeWithText(text(R.string.close)).performClick()
        compose.settleUntilGone(text(R.string.subscription_error_nogplay_title))
    }

    /**
     * Collects this view if it has the type, then recurses depth-first into the children of any
     * view group.
     */
    private fun <T : View> View.findAll(type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
            ((this as? ViewGroup)?.children?.flatMap { it.findAll(type) }?.toList() ?: emptyList())
}
