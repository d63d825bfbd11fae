/*
 * Drives the main activity's settings screen through Compose test nodes and checks stored
 * configuration, toasts and rendered colours. Each test starts at the start screen and calls
 * openSettings before touching any row. Rows are found by the exact text of their string
 * resources. Theme tests sample one background pixel and measure text contrast from captured
 * bitmaps. The help dialog's semantics tree is read straight from the dialog's own window, not
 * through the rule's finders, and its Close button is clicked through its semantics action.
 */
package app.ui.settings

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.children
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import app.preferences.SwitchPreference
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.ConfigurationStore
import app.consent.ConsentManager
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import app.paywall2.InstallMethod
import app.paywall2.Theme
import com.syravio.helper.prod.R
import com.syravio.presentation.start.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.settleUntil
import testing.settleUntilGone
import testing.unlabelled
import testing.settleUntilShown

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {
    /**
     * Launches MainActivity before each test; compose.activity is then used for strings, colours
     * and replacing content.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Format arguments are filled in here, so the text matches what the UI shows and can be used
     * for exact node lookups.
     */
    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    /**
     * onNodeWithText needs exactly one match, so the click fails if the text is missing or shown
     * twice.
     */
    private fun click(id: Int) = compose.onNodeWithText(text(id)).performClick()

    /**
     * Requires the start screen, checked by its browse button existing. It then clicks the single
     * node matched by unlabelled and waits for the settings title. Tests that pressed back must
     * call it again before using settings rows.
     */
    private fun openSettings() {
        compose.onNodeWithText(text(R.string.btn_browse)).assertExists()
        compose.onNode(unlabelled).performClick()
        compose.settleUntilShown(text(R.string.settings))
    }

    /**
     * Advances the Compose clock one frame and idles the main looper 50 ms, ten times, for a
     * bounded 500 ms in all. It then takes the latest dialog and finds the one Compose root in its
     * window's view tree. It returns that root's semantics nodes flattened depth-first, each
     * parent before its children.
     */
    private fun helpDialogNodes(): List<SemanticsNode> {
        repeat(10) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        val dialog = ShadowDialog.getLatestDialog()
        // Fails if the latest dialog was already dismissed.
        assertTrue(dialog.isShowing)
        // Recurses through ViewGroup children collecting every Compose root; single() below throws
        // if the dialog holds none or more than one.
        fun View.composeRoots(): List<ViewRootForTest> = listOfNotNull(this as? ViewRootForTest) +
            ((this as? ViewGroup)?.children?.flatMap { it.composeRoots() }?.toList() ?: emptyList())
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return dialog.window!!.decorView.composeRoots().single().semanticsOwner.rootSemanticsNode.all()
    }

    /**
     * Returns an empty list when a node has no Text property, so any node can be searched without
     * a null check.
     */
    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    /**
     * Keeps only text entries that carry at least one link annotation over their full length, so a
     * match proves the string is a link and not plain text.
     */
    private fun SemanticsNode.linkTexts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }
        .filter { it.getLinkAnnotations(0, it.length).isNotEmpty() }.map { it.text }

    /**
     * Captures the whole root and reads one fixed pixel; every theme check relies on this single
     * sample.
     */
    private fun backgroundPixel() = compose.onRoot().captureToImage().asAndroidBitmap().getPixel(5, 300)

    /**
     * Luminance runs from 0 for black to 1 for white, and below 0.3 counts as dark.
     */
    private fun backgroundIsDark() = Color.luminance(backgroundPixel()) < 0.3f

    @Test
    fun settingsShowTheirRowsChangeTheThemeAndGoBack() {
        openSettings()
        compose.onNodeWithText(text(R.string.settings_preference_source_name_other)).assertExists()
        compose.onNodeWithText("2.0.3 (41-d04e542)").assertExists()
        // Checked before switching, so the later dark check shows a real change.
        assertTrue(!backgroundIsDark())

        click(R.string.settings_preference_theme)
        // Every Theme entry must be offered by the picker.
        Theme.entries.forEach { compose.onNodeWithText(text(it.labelRes)).assertExists() }
        click(R.string.theme_dark)
        // Waits for recomposition instead of asserting at once, because the background changes
        // only after a new frame.
        compose.settleUntil { backgroundIsDark() }
        assertEquals("DARK", ConfigurationStore.preferences.getString("THEME", null))
        compose.onNodeWithText(text(R.string.settings_preference_theme_description, text(R.string.theme_dark))).assertExists()

        // The installer help dialog, with its linked text, opens from the help button and its
        // Close button closes it. (Robolectric never lets a dialog holding a text link settle, so
        // the dialog's semantics are read without waiting for idle.)
        compose.onNode(unlabelled and hasAnyAncestor(hasClickAction())).performClick()
        val help = helpDialogNodes()
        assertTrue(help.any { it.texts().contains(text(R.string.installers_title)) })
        assertTrue(help.any { node -> node.linkTexts().any { it.contains("Shizuku") } })
        // These nodes came from the dialog's window rather than a rule finder, so the click is
        // made by invoking the OnClick action directly.
        help.first { it.texts().contains(text(R.string.close)) }.config[SemanticsActions.OnClick].action!!()
        compose.settleUntilGone(text(R.string.installers_title))

        click(R.string.settings_preference_subscription)
        // On this host the subscription row opens the error dialog with this title, and its Close
        // button dismisses it.
        compose.settleUntilShown(text(R.string.subscription_error_nogplay_title))
        click(R.string.close)
        compose.settleUntilGone(text(R.string.subscription_error_nogplay_title))

        // Back from settings must land on the start screen.
        Espresso.pressBack()
        compose.settleUntilShown(text(R.string.btn_browse))
    }

    /** Each text's pixels include some that stand out from [background] (contrast ratio 3 or more). */
    private fun assertReadableOn(background: Int, vararg ids: Int) = ids.forEach { id ->
        assertReadableOn(background, compose.onNodeWithText(text(id)).captureToImage().asAndroidBitmap(), text(id))
    }

    /**
     * Computes for every pixel a contrast ratio against the background, with both luminances
     * raised by 0.05, and keeps the highest. The check passes when that ratio reaches 3. White on
     * black gives (1 + 0.05) / (0 + 0.05) = 21. A pixel equal to the background gives exactly 1,
     * so a capture holding only background fails.
     */
    private fun assertReadableOn(background: Int, bitmap: android.graphics.Bitmap, label: String) {
        // getPixels fills row by row with the stride equal to the width, covering the whole
        // bitmap.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val backgroundLuminance = Color.luminance(background)
        val contrast = pixels.maxOf {
            val luminance = Color.luminance(it)
            (maxOf(luminance, backgroundLuminance) + 0.05f) / (minOf(luminance, backgroundLuminance) + 0.05f)
        }
        // The message carries the label and the measured value so a failure shows which text fell
        // short.
        assertTrue("$label: contrast $contrast", contrast >= 3)
    }

    /** The settings screen, then the start screen, on [background] with readable text. */
    private fun assertSettingsAndStartReadableOn(background: Int) {
        // Waits for an exact match of the sampled pixel, which is how the test waits for the new
        // palette to be drawn.
        compose.settleUntil { backgroundPixel() == background }
        assertReadableOn(background, R.string.settings, R.string.settings_preference_materialyou_title)
        Espresso.pressBack()
        compose.settleUntilShown(text(R.string.btn_browse))
        // Asserted at once after the start screen shows, so that screen must already be drawn on
        // the same background.
        assertEquals(background, backgroundPixel())
        assertReadableOn(background, R.string.btn_browse, R.string.btn_help)
    }

    @Test
    fun materialYouTakesTheDevicePaletteInLightAndDarkTheme() {
        openSettings()
        click(R.string.settings_preference_materialyou_title)
        assertTrue(ConfigurationStore.materialYou.get())
        val light = compose.activity.getColor(android.R.color.system_background_light)
        // Confirms the premise: the dynamic light scheme's background equals that system colour,
        // otherwise the pixel comparison would test the wrong value.
        assertEquals(light, dynamicLightColorScheme(compose.activity).background.toArgb())
        // This ends on the start screen, so settings must be reopened before the theme can be
        // changed.
        assertSettingsAndStartReadableOn(light)

        openSettings()
        click(R.string.settings_preference_theme)
        click(R.string.theme_dark)
        assertSettingsAndStartReadableOn(compose.activity.getColor(android.R.color.system_background_dark))
    }

    @Test
    fun aKeyFocusedInstallerRowTurnsInverseAndStaysReadable() {
        openSettings()
        val installerRow = text(R.string.settings_preference_installer_description, text(R.string.installer_method_normal))
        // Key navigation, as with a D-pad: the window leaves touch mode.
        compose.runOnUiThread { compose.activity.window.decorView.requestFocusFromTouch() }
        // RequestFocus is sent only after touch mode is left, so the focus counts as key focus.
        compose.onNodeWithText(installerRow).performSemanticsAction(SemanticsActions.RequestFocus)
        compose.waitForIdle()
        // Captures the unmerged summary text node alone, so pixel (0, 0) is the focused row's
        // background and nothing outside it.
        val summary = compose.onNodeWithText(installerRow, useUnmergedTree = true).captureToImage().asAndroidBitmap()
        val background = summary.getPixel(0, 0)
        // Dark here means luminance below 0.3, as in backgroundIsDark.
        assertTrue(Color.luminance(background) < 0.3f)
        assertReadableOn(background, summary, installerRow)
    }

    @Test
    fun aDisabledSwitchRowDoesNotToggle() {
        var checked = false
        // setContent must run on the main thread.
        compose.activity.runOnUiThread {
            compose.activity.setContent {
                SwitchPreference(title = { Text("Row") }, isChecked = checked, onCheckedChange = { checked = it }, enabled = false)
            }
        }
        compose.onNodeWithText("Row").performClick()
        assertEquals(false, checked)
    }

    @Test
    fun onlyAnAvailableInstallerIsKept() {
        openSettings()
        val installerRow = text(R.string.settings_preference_installer_description, text(R.string.installer_method_normal))

        compose.onNodeWithText(installerRow).performClick()
        // Every method returned by getAvailable must be listed in the picker.
        InstallMethod.getAvailable().forEach { compose.onNodeWithText(text(it.labelRes)).assertExists() }
        click(R.string.installer_method_root)
        assertEquals(text(R.string.settings_preference_installer_message_failure_root), ShadowToast.getTextOfLatestToast())
        assertEquals(InstallMethod.Normal, ConfigurationStore.installer.get())

        compose.onNodeWithText(installerRow).performClick()
        click(R.string.installer_method_shizuku)
        assertEquals(text(R.string.settings_preference_installer_message_failure_shizuku), ShadowToast.getTextOfLatestToast())
        assertEquals(InstallMethod.Normal, ConfigurationStore.installer.get())

        // Writes the stored method directly, bypassing the availability check, so the row's
        // description now names root and is looked up by that text.
        ConfigurationStore.installer.set(InstallMethod.Rooted)
        compose.onNodeWithText(text(R.string.settings_preference_installer_description, text(R.string.installer_method_root)))
            .performClick()
        click(R.string.installer_method_normal)
        assertEquals(InstallMethod.Normal, ConfigurationStore.installer.get())
    }

    @Test
    fun privacyOptionsShowOnlyWhereConsentRequiresThem() {
        openSettings()
        compose.onNodeWithText(text(R.string.settings_preference_consent_description)).assertDoesNotExist()
        // Back to the start screen, since openSettings requires it.
        Espresso.pressBack()

        // Consent asked for from the EEA: the consent service requires privacy options.
        val eea = ConsentRequestParameters.Builder().setConsentDebugSettings(
            ConsentDebugSettings.Builder(compose.activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA).build()
        ).build()
        // The success and failure callbacks are left empty.
        UserMessagingPlatform.getConsentInformation(compose.activity).requestConsentInfoUpdate(compose.activity, eea, {}, {})
        openSettings()
        click(R.string.settings_preference_consent_description)
        // After the privacy options click, the consent manager reports that ads may not be
        // requested.
        assertEquals(false, ConsentManager.canRequestAdsFlow.value)
    }
}
