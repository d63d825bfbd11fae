/*
 * Defines the settings screen's titles, labels, descriptions and icons as composable slot lambdas,
 * each kept in a property of one shared object. Each property wraps a same-named draw function, so
 * a screen can pass the property wherever a slot parameter is expected. Most entries show a single
 * string resource or drawable. Two things differ: the version text is a fixed literal, and the
 * installers description turns a styled string resource into linked, theme-coloured text. Nothing
 * is shared between entries beyond the current composition's resources and theme.
 */
package app.ui.settings

import android.text.SpannedString
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import com.syravio.helper.prod.R
import widget.toAnnotatedString

/**
 * Because this is an object, each lambda property is initialised once, and the same instance is
 * handed out on every access. Call sites therefore get a stable reference rather than building a
 * new lambda on each recomposition.
 */
object SettingsComposables {

    /**
     * Pairs with drawSettingsTitle below. Every later property follows the same pattern: a
     * property lambda delegating to a function with the matching name.
     */
    val settingsTitle: @Composable () -> Unit = { drawSettingsTitle() }

    @Composable
    fun drawSettingsTitle() {
        Text(text = stringResource(R.string.settings))
    }

    val backIcon: @Composable () -> Unit = { drawBackIcon() }

    @Composable
    fun drawBackIcon() {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        // Every icon in this object is set up this way, so screen readers rely on the neighbouring
        // text for meaning.
        Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
    }

    val developerIcon: @Composable () -> Unit = { drawDeveloperIcon() }

    @Composable
    fun drawDeveloperIcon() {
        Icon(painter = painterResource(R.drawable.ic_developer_board), contentDescription = null)
    }

    val interfaceCategory: @Composable () -> Unit = { drawInterfaceCategory() }

    @Composable
    fun drawInterfaceCategory() {
        Text(text = stringResource(R.string.settings_category_interface))
    }

    val themePreference: @Composable () -> Unit = { drawThemePreference() }

    @Composable
    fun drawThemePreference() {
        Text(text = stringResource(R.string.settings_preference_theme))
    }

    val darkModeIcon: @Composable () -> Unit = { drawDarkModeIcon() }

    @Composable
    fun drawDarkModeIcon() {
        Icon(painter = painterResource(R.drawable.ic_darkmode), contentDescription = null)
    }

    val materialYouTitle: @Composable () -> Unit = { drawMaterialYouTitle() }

    @Composable
    fun drawMaterialYouTitle() {
        Text(text = stringResource(R.string.settings_preference_materialyou_title))
    }

    val materialYouDescription: @Composable () -> Unit = { drawMaterialYouDescription() }

    @Composable
    fun drawMaterialYouDescription() {
        Text(text = stringResource(R.string.settings_preference_materialyou_description))
    }

    val paletteIcon: @Composable () -> Unit = { drawPaletteIcon() }
    @Composable
    fun drawPaletteIcon() {
        Icon(painter = painterResource(R.drawable.ic_palette), contentDescription = null)
    }

    val installerCategory: @Composable () -> Unit = { drawInstallerCategory() }

    @Composable
    fun drawInstallerCategory() {
        Text(text = stringResource(R.string.settings_category_installer))
    }

    val installerPreference: @Composable () -> Unit = { drawInstallerPreference() }

    @Composable
    fun drawInstallerPreference() {
        Text(text = stringResource(R.string.settings_preference_installer))
    }

    val helpIcon: @Composable () -> Unit = { drawHelpIcon() }

    @Composable
    fun drawHelpIcon() {
        Icon(painter = painterResource(R.drawable.ic_help_outline), contentDescription = null)
    }

    // consent & subscription
    val manufacturingIcon: @Composable () -> Unit = { drawManufacturingIcon() }

    @Composable
    fun drawManufacturingIcon() {
        Icon(painter = painterResource(R.drawable.ic_manufacturing), contentDescription = null)
    }

    /**
     * This reads the same string resource as consentTitle further down. Changing that resource
     * changes both the list entry and the title.
     */
    val consentPreference: @Composable () -> Unit = { drawConsentPreference() }

    @Composable
    fun drawConsentPreference() {
        Text(text = stringResource(R.string.settings_preference_consent))
    }

    /**
     * Both this property and subscriptionDescription read strings under the subscription resource
     * names. They are separate properties so a title slot and a summary slot can be filled
     * independently.
     */
    val subscriptionPreference: @Composable () -> Unit = { drawSubscriptionPreference() }
    @Composable
    fun drawSubscriptionPreference() {
        Text(text = stringResource(R.string.settings_preference_subscription))
    }

    val subscriptionDescription: @Composable () -> Unit = { drawSubscriptionDescription() }

    @Composable
    fun drawSubscriptionDescription() {
        Text(text = stringResource(R.string.settings_preference_subscription_description))
    }

    val moneyIcon: @Composable () -> Unit = { drawMoneyIcon() }

    @Composable
    fun drawMoneyIcon() {
        Icon(painter = painterResource(R.drawable.ic_money), contentDescription = null)
    }

    val consentTitle: @Composable () -> Unit = { drawConsentTitle() }

    @Composable
    fun drawConsentTitle() {
        Text(text = stringResource(R.string.settings_preference_consent))
    }

    val consentDescription: @Composable () -> Unit = { drawConsentDescription() }

    @Composable
    fun drawConsentDescription() {
        Text(text = stringResource(R.string.settings_preference_consent_description))
    }

    val adIcon: @Composable () -> Unit = { drawAdIcon() }

    @Composable
    fun drawAdIcon() {
        Icon(painter = painterResource(R.drawable.ic_ad), contentDescription = null)
    }

    // about
    val aboutCategory: @Composable () -> Unit = { drawAboutCategory() }

    @Composable
    fun drawAboutCategory() {
        Text(text = stringResource(R.string.settings_category_about))
    }

    val appVersionPreference: @Composable () -> Unit = { drawAppVersionPreference() }

    @Composable
    fun drawAppVersionPreference() {
        Text(text = stringResource(R.string.settings_preference_appversion))
    }

    val versionIcon: @Composable () -> Unit = { drawVersionIcon() }

    @Composable
    fun drawVersionIcon() {
        Icon(painter = painterResource(R.drawable.ic_version), contentDescription = null)
    }

    val versionText: @Composable () -> Unit = { drawVersionText() }

    @Composable
    fun drawVersionText() {
        // The only text here not read from resources. It is not localised and does not change with
        // the build unless this literal is edited.
        Text(text = "2.0.3 (41-d04e542)")
    }

    val sourcePreference: @Composable () -> Unit = { drawSourcePreference() }

    @Composable
    fun drawSourcePreference() {
        Text(text = stringResource(R.string.settings_preference_source))
    }

    val androidIcon: @Composable () -> Unit = { drawAndroidIcon() }

    @Composable
    fun drawAndroidIcon() {
        Icon(painter = painterResource(R.drawable.ic_android), contentDescription = null)
    }

    /**
     * The receiver type is RowScope, so this lambda fits slots that place their content in a Row,
     * such as dialog button areas. The body itself uses no RowScope members.
     */
    val cancelButton: @Composable (RowScope.() -> Unit) = { drawCancelButton() }

    @Composable
    fun RowScope.drawCancelButton() {
        Text(text = stringResource(R.string.cancel))
    }

    val themeTitle: @Composable () -> Unit = { drawThemeTitle() }

    @Composable
    fun drawThemeTitle() {
        Text(text = stringResource(R.string.settings_preference_theme_title))
    }

    /**
     * Shows the same cancel string as cancelButton. It is a separate property so each dialog can
     * take its own slot value.
     */
    val cancelDialogButton: @Composable (RowScope.() -> Unit) = { drawCancelDialogButton() }

    @Composable
    fun RowScope.drawCancelDialogButton() {
        Text(text = stringResource(R.string.cancel))
    }

    /**
     * Reads the same resource as installerPreference, so the preference's title and summary show
     * identical text.
     */
    val installerSummary: @Composable () -> Unit = { drawInstallerSummary() }

    @Composable
    fun drawInstallerSummary() {
        Text(text = stringResource(R.string.settings_preference_installer))
    }

    val closeButton: @Composable (RowScope.() -> Unit) = { drawCloseButton() }

    @Composable
    fun RowScope.drawCloseButton() {
        Text(text = stringResource(R.string.close))
    }

    val installersTitle: @Composable () -> Unit = { drawInstallersTitle() }

    @Composable
    fun drawInstallersTitle() {
        Text(text = stringResource(R.string.installers_title))
    }

    val installersDescription: @Composable () -> Unit = { drawInstallersDescription() }

    @Composable
    fun drawInstallersDescription() {
        // getText needs a Context, not the stringResource helper, because it keeps the span
        // styling stored in the resource. stringResource would return a plain String.
        val ctx = LocalContext.current

        // The colours are read during composition, outside remember, so that they can serve as
        // keys. Reading them inside the remember block would miss later theme changes.
        val linkColor = MaterialTheme.colorScheme.primary
        val styleFocused = MaterialTheme.colorScheme.inverseOnSurface
        val styleFocusedBg = MaterialTheme.colorScheme.inverseSurface

        // The conversion reruns only when the context or one of the three colours changes. For
        // example, switching between light and dark schemes gives a new primary colour, which
        // rebuilds the text with the new link colour. Other recompositions reuse the cached
        // result.
        val link = remember(ctx, linkColor, styleFocused, styleFocusedBg) {
            val parsedText = ctx.getText(R.string.installers_description)
            // Links in the resulting text are drawn underlined in the primary colour. When a link
            // has focus, it swaps to inverseOnSurface text on an inverseSurface background, so a
            // keyboard or D-pad user can see which link is selected.
            SpannedString.valueOf(parsedText)
                .toAnnotatedString(
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(
                            color = linkColor,
                            textDecoration = TextDecoration.Underline
                        ),
                        focusedStyle = SpanStyle(
                            color = styleFocused,
                            background = styleFocusedBg
                        )
                    )
                )
        }

        // Text receives an AnnotatedString here rather than a String, so the link styles built
        // above are what it renders.
        Text(text = link)
    }

}
