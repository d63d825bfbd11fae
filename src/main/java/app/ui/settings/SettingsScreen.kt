/*
 * Builds the settings screen in Compose and keeps it in sync with the persisted configuration.
 * SettingsScreen collects the theme, Material You and installer flows from ConfigurationStore and
 * holds one flag each for the theme dialog, installer dialog, help dialog and subscription sheet.
 * It passes values and click callbacks down through SettingsScaffold to SettingsContent, which
 * lays out four preference categories. Choices made in the dialogs are written back to
 * ConfigurationStore, and the screen redraws when the flows emit the new values. Choosing Shizuku
 * can start a permission request whose answer arrives later, through a listener registered while
 * the screen is shown, and is handled by onShizukuResult.
 */
package app.ui.settings

import android.content.Context
import android.os.Build
import android.widget.Toast

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.retain.retain
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.syravio.helper.prod.R
import com.topjohnwu.superuser.NoShellException

import widget.TvAwareButton
import widget.TvAwareIconButton
import widget.TvAwareRadioButton

import app.config.ConfigurationStore

import app.consent.ConsentManager

import kotlinx.coroutines.launch

import app.paywall2.InstallMethod
import app.paywall2.Theme

import com.topjohnwu.superuser.Shell

import rikka.shizuku.Shizuku

import app.preferences.Preference
import app.preferences.PreferenceCategory
import app.preferences.SplitPreference
import app.preferences.SwitchPreference

import app.subscription.SubscriptionBottomSheet

import app.helper.InstallerInfo
import app.helper.Logger
import utils.ShizukuSupport

/** Where the app was installed from, as the About section shows it. */
private enum class InstallSource { GooglePlay, Other }

/**
 * Screen to configure the settings of the application.
 *
 * @param onBackNavigate Callback function to handle the back navigation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(modifier: Modifier = Modifier, onBackNavigate: () -> Unit, onDevSettingsNavigate: () -> Unit) {
    val context = LocalContext.current
    // Nullable here, and only read by the privacy options click, which hands it to ConsentManager.
    val activity = LocalActivity.current

    // Register a handler on mount for the event when Shizuku is granted or denied.
    DisposableEffect(Unit) {
        // The listener is created inside the effect so that onDispose removes the same instance
        // that was added.
        val listener = Shizuku.OnRequestPermissionResultListener { code, result ->
            onShizukuResult(context, code, result)
        }

        // The listener is added only when ShizukuSupport reports Shizuku available; removal in
        // onDispose is not guarded by that check.
        if (ShizukuSupport.isAvailable()) Shizuku.addRequestPermissionResultListener(listener)
        onDispose { Shizuku.removeRequestPermissionResultListener(listener) }
    }

    // Gather the state variables from persisted data stores.
    val theme by ConfigurationStore.theme.flow.collectAsStateWithLifecycle(Theme.default())
    // Each default is shown until the store's flow emits its first value, so the screen can
    // briefly show Theme.default(), false and Normal.
    val materialYou by ConfigurationStore.materialYou.flow.collectAsStateWithLifecycle(false)
    val installer by ConfigurationStore.installer.flow.collectAsStateWithLifecycle(InstallMethod.Normal)

    // Computed once when the screen enters composition and not checked again on recomposition;
    // later turned into an InstallSource where SettingsScaffold is called.
    val source = remember { InstallerInfo.isInstalledFromPlayStore(context) }
    val privacyOptions = remember { ConsentManager.isPrivacyOptionsRequired(context) }

    // Gather the state required to display the appearance, installer and sub dialogs.
    val themeDialogShown = retain { mutableStateOf(false) }
    // Each flag decides whether its dialog or sheet is part of the composition: a click in the
    // content sets it true, and a dismiss or a selection sets it false again.
    val installerDialogShown = retain { mutableStateOf(false) }
    val installerHelpShown = retain { mutableStateOf(false) }
    val bottomSheetShown = retain { mutableStateOf(false) }

    // Display the dialog to modify the app theme if shown.
    if (themeDialogShown.value) {
        // A selection closes the dialog before saving the theme; the label in the row changes once
        // the theme flow emits the saved value.
        ThemeDialog(
            onDismiss = { themeDialogShown.value = false },
            theme = theme,
            onSelect = {
                themeDialogShown.value = false
                ConfigurationStore.theme.set(it)
            },
        )
    }

    // Display the dialog to modify the installer if shown.
    if (installerDialogShown.value) {
        // Every branch but the pre-v11 Shizuku case falls through to the line after the when,
        // which closes the dialog, whether or not the choice was saved.
        InstallerDialog(
            onDismiss = { installerDialogShown.value = false },
            installMethod = installer,
            onSelect = {
                when (it) {
                    InstallMethod.Normal -> {
                        // Normal needs no permission or shell check, so it is saved at once.
                        ConfigurationStore.installer.set(InstallMethod.Normal)
                    }

                    InstallMethod.Shizuku -> {
                        // Calls into Shizuku can throw RuntimeException, for example when its
                        // service is not running; the error is logged, a toast is shown and the
                        // dialog still closes.
                        try {
                            // The early return leaves onSelect before the line that clears
                            // installerDialogShown, so this path closes the dialog itself.
                            if (Shizuku.isPreV11()) {
                                // Pre-v11 Shizuku is saved directly, with no runtime permission
                                // request.
                                ConfigurationStore.installer.set(InstallMethod.Shizuku)
                                installerDialogShown.value = false
                                return@InstallerDialog
                            } else {
                                // When ShizukuSupport already reports ready, Shizuku is saved
                                // before the request; otherwise saving waits for a granted result
                                // in onShizukuResult.
                                if (ShizukuSupport.isReady()) {
                                    ConfigurationStore.installer.set(InstallMethod.Shizuku)
                                }

                                // Request code 0 is the code onShizukuResult checks for, so the
                                // two values must match. The request is made even when Shizuku was
                                // already saved above, and a denial then only shows the failure
                                // toast; the saved value stays.
                                Shizuku.requestPermission(0)
                            }
                        } catch (e: RuntimeException) {
                            Logger.logException(e)
                            Toast.makeText(
                                context, R.string.settings_preference_installer_message_failure_shizuku, Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    InstallMethod.Rooted -> {
                        try {
                            // Rooted is saved only when the shell reports root access; a shell
                            // without root shows the failure toast and the previous installer
                            // stays selected.
                            if (Shell.getShell().isRoot) {
                                ConfigurationStore.installer.set(InstallMethod.Rooted)
                            } else {
                                Toast.makeText(
                                    context, R.string.settings_preference_installer_message_failure_root, Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: NoShellException) {
                            // Failing to get any shell gets the same toast as a shell without
                            // root, after the error is logged.
                            Logger.logException(e)
                            Toast.makeText(
                                context, R.string.settings_preference_installer_message_failure_root, Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                installerDialogShown.value = false
            },
        )
    }

    // Display the installer help dialog if shown.
    if (installerHelpShown.value) {
        // Shows fixed help text about the installers; its only button and any outside dismiss
        // clear the flag.
        InstallerHelpDialog(onDismiss = { installerHelpShown.value = false })
    }

    // Display the subscription bottom sheet if shown.
    if (bottomSheetShown.value) {
        // The scope and sheet state are created inside the if block, so they are dropped, and the
        // scope's coroutines cancelled, when the flag is cleared.
        val scope = rememberCoroutineScope()
        // With partial expansion skipped, the sheet opens fully and hide() slides it straight to
        // hidden.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        SubscriptionBottomSheet(
            onDismissRequest = {
                scope.launch {
                    // hide() suspends until the hide animation ends, so the flag is cleared only
                    // afterwards and the sheet is not removed mid-animation.
                    sheetState.hide()

                    // If the sheet is still visible after hide() returns, the flag stays true and
                    // the sheet remains shown.
                    if (!sheetState.isVisible) {
                        bottomSheetShown.value = false
                    }
                }
            },
            sheetState = sheetState,
        )
    }

    // Only plain values and callbacks go down from here; none of the composables below read the
    // store or change the dialog flags themselves.
    SettingsScaffold(
        modifier = modifier,
        onBackNavigate = onBackNavigate,
        onDevSettingsNavigate = onDevSettingsNavigate,
        theme = theme,
        onThemeClick = { themeDialogShown.value = true },
        materialYou = materialYou,
        onMaterialYouChanged = {
            ConfigurationStore.materialYou.set(it)
        },
        installMethod = installer,
        onInstallerClick = { installerDialogShown.value = true },
        onInstallerHelpClick = { installerHelpShown.value = true },
        onSubscriptionClick = { bottomSheetShown.value = true },
        privacyOptionsRequired = privacyOptions,
        onPrivacyOptionsClick = { ConsentManager.showPrivacyOptionsForm(activity!!) },
        source = if (source) InstallSource.GooglePlay else InstallSource.Other,
    )
}

/**
 * Places the top bar in a Scaffold and passes the Scaffold's inner padding to the content, so the
 * list starts below the bar.
 */
@Composable
private fun SettingsScaffold(
    modifier: Modifier = Modifier,
    onBackNavigate: () -> Unit,
    onDevSettingsNavigate: () -> Unit,
    theme: Theme,
    onThemeClick: () -> Unit,
    materialYou: Boolean,
    onMaterialYouChanged: (Boolean) -> Unit,
    installMethod: InstallMethod,
    onInstallerClick: () -> Unit,
    onInstallerHelpClick: () -> Unit,
    onSubscriptionClick: () -> Unit,
    privacyOptionsRequired: Boolean,
    onPrivacyOptionsClick: () -> Unit,
    source: InstallSource,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            SettingsTopBar(
                onBackNavigate = onBackNavigate,
                onDevSettingsNavigate = onDevSettingsNavigate,
            )
        },
    ) { paddingValues ->
        SettingsContent(
            onThemeClick = onThemeClick,
            materialYou = materialYou,
            onMaterialYouChanged = onMaterialYouChanged,
            theme = theme,
            onInstallerClick = onInstallerClick,
            onInstallerHelpClick = onInstallerHelpClick,
            installMethod = installMethod,
            onSubscriptionClick = onSubscriptionClick,
            privacyOptionsRequired = privacyOptionsRequired,
            onPrivacyOptionsClick = onPrivacyOptionsClick,
            source = source,
            paddingValues = paddingValues,
        )
    }
}

@Composable
private fun SettingsContent(
    modifier: Modifier = Modifier,
    onThemeClick: () -> Unit,
    materialYou: Boolean,
    onMaterialYouChanged: (Boolean) -> Unit,
    theme: Theme,
    onInstallerClick: () -> Unit,
    onInstallerHelpClick: () -> Unit,
    installMethod: InstallMethod,
    onSubscriptionClick: () -> Unit,
    privacyOptionsRequired: Boolean,
    onPrivacyOptionsClick: () -> Unit,
    source: InstallSource,
    paddingValues: PaddingValues,
) {
    // Scaffold padding is applied before verticalScroll so the scroll area sits inside the bars,
    // while the 12/16 dp padding after it is part of the scrolled content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Categories show in this order, 16 dp apart: interface, installer, subscription and
        // consent, about.
        PreferenceCategory(title = SettingsComposables.interfaceCategory) {
            ThemePreference(
                onClick = onThemeClick,
                materialYou = materialYou,
                onMaterialYouChanged = onMaterialYouChanged,
                theme = theme,
            )
        }

        PreferenceCategory(title = SettingsComposables.installerCategory) {
            InstallerPreference(
                onClick = onInstallerClick,
                onHelpClick = onInstallerHelpClick,
                installMethod = installMethod,
            )
        }

        // The DevSettingsPreference block inside holds the subscription entry and, when required,
        // the privacy options entry.
        PreferenceCategory(title = SettingsComposables.consentPreference) {
            DevSettingsPreference(
                onSubscriptionClick = onSubscriptionClick,
                privacyOptionsRequired = privacyOptionsRequired,
                onPrivacyOptionsClick = onPrivacyOptionsClick,
            )
        }

        // The about category's entries are display-only and have no click handler.
        PreferenceCategory(title = SettingsComposables.aboutCategory) {
            SourcePreference(source = source)
        }
    }
}

/**
 * Shows the theme selector row and, on newer Android, the Material You switch, and gives the theme
 * row the first focus.
 */
@Composable
private fun ColumnScope.ThemePreference(
    onClick: () -> Unit,
    materialYou: Boolean,
    onMaterialYouChanged: (Boolean) -> Unit,
    theme: Theme,
) {
    // Remembered so the same requester is attached to the row and used by the effect across
    // recompositions.
    val focusRequesterTheme = remember { FocusRequester() }

    // Focus goes to the theme row once, when the screen is entered; a recomposition such as
    // toggling Material You leaves it where it is.
    LaunchedEffect(Unit) {
        focusRequesterTheme.requestFocus()
    }

    // Theme, selector preference.
    Preference(
        title = SettingsComposables.themePreference,
        icon = SettingsComposables.paletteIcon,
        onClick = onClick,
        modifier = Modifier.focusRequester(focusRequesterTheme),
        summary = {
            Text(
                text = stringResource(R.string.settings_preference_theme_description, stringResource(theme.labelRes)),
            )
        },
    )

    // Android 12 (API 31) and later only; on older versions no switch is shown, while the stored
    // value is still collected.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Implementation for Android Material You, toggle preference.
        SwitchPreference(
            title = SettingsComposables.materialYouTitle,
            icon = SettingsComposables.moneyIcon,
            isChecked = materialYou,
            onCheckedChange = onMaterialYouChanged,
            summary = SettingsComposables.materialYouDescription,
        )
    }
}

/**
 * Lets the arrow keys move focus between the installer row and its help button, as on a TV remote.
 */
@Composable
private fun ColumnScope.InstallerPreference(
    onClick: () -> Unit,
    onHelpClick: () -> Unit,
    installMethod: InstallMethod,
) {
    // createRefs gives the two requesters: one for the row, one for the help button.
    val (focusInfo, focusRequester) = remember { FocusRequester.createRefs() }

    // Installer, selector preference.
    SplitPreference(
        title = SettingsComposables.installerPreference,
        leadingContent = SettingsComposables.developerIcon,
        supportingContent = {
            Text(
                text = stringResource(
                    R.string.settings_preference_installer_description,
                    stringResource(installMethod.labelRes),
                ),
            )
        },
        onClick = onClick,
        modifier = Modifier
            .focusRequester(focusInfo)
            .onKeyEvent {
                // Only DirectionRight is used; returning false for other keys leaves them to the
                // default focus handling, so up and down still move between rows.
                when (it.key) {
                    Key.DirectionRight -> {
                        // Moves focus from the row to the help button; returning true stops
                        // default focus search from moving it elsewhere.
                        focusRequester.requestFocus()
                        true
                    }

                    else -> false
                }
            },
        trailingContent = {
            TvAwareIconButton(
                onClick = onHelpClick,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onKeyEvent {
                        // Mirror of the row's handler: DirectionLeft sends focus back to the row
                        // and other keys pass through.
                        when (it.key) {
                            Key.DirectionLeft -> {
                                focusInfo.requestFocus()
                                true
                            }

                            else -> false
                        }
                    },
            ) {
                SettingsComposables.helpIcon()
            }
        },
    )
}

/**
 * Shows the subscription entry always, and the privacy options entry only when
 * privacyOptionsRequired is true.
 */
@Composable
private fun ColumnScope.DevSettingsPreference(
    onSubscriptionClick: () -> Unit,
    privacyOptionsRequired: Boolean,
    onPrivacyOptionsClick: () -> Unit,
) {
    // A click only opens the subscription bottom sheet, through the flag in SettingsScreen.
    Preference(
        title = SettingsComposables.subscriptionPreference,
        icon = SettingsComposables.adIcon,
        onClick = onSubscriptionClick,
        summary = SettingsComposables.subscriptionDescription,
    )

    // Fixed when the screen is first composed, so this entry does not appear or vanish while the
    // screen is open.
    if (privacyOptionsRequired) {
        Preference(
            title = SettingsComposables.consentTitle,
            icon = SettingsComposables.manufacturingIcon,
            onClick = onPrivacyOptionsClick,
            summary = SettingsComposables.consentDescription,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SettingsTopBar(onBackNavigate: () -> Unit, onDevSettingsNavigate: () -> Unit) {
    // Shows the settings title with a back button that calls onBackNavigate, followed by the
    // actions slot.
    TopAppBar(
        title = SettingsComposables.settingsTitle,
        navigationIcon = { TopBarNavigationIcon(onBackNavigate = onBackNavigate) },
        actions = {
            TopBarActions(onDevSettingsNavigate = onDevSettingsNavigate)
        },
    )
}

@Composable
private fun TopBarNavigationIcon(onBackNavigate: () -> Unit) {
    // The back icon comes from SettingsComposables; a click calls onBackNavigate and nothing else.
    TvAwareIconButton(onClick = onBackNavigate, content = SettingsComposables.backIcon)
}

@Composable
private fun RowScope.TopBarActions(onDevSettingsNavigate: () -> Unit) {
    // No actions are currently displayed.
}

@Composable
private fun ColumnScope.SourcePreference(source: InstallSource) {
    // Clipping the inner column to the large shape rounds the outer corners of the two entries as
    // one block, 2 dp apart.
    Column(
        modifier = Modifier.clip(MaterialTheme.shapes.large),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Disabled, with no onClick, so it only shows the version text.
        Preference(
            title = SettingsComposables.appVersionPreference,
            summary = SettingsComposables.versionText,
            icon = SettingsComposables.versionIcon,
            enabled = false,
        )
        // The summary is picked from the install source, so only this line differs between Play
        // and other installs.
        Preference(
            title = SettingsComposables.sourcePreference,
            summary = {
                SourceName(source = source)
            },
            icon = SettingsComposables.androidIcon,
            enabled = false,
        )
    }
}

/**
 * Maps each InstallSource to its string; the when covers both enum values, so no else branch is
 * needed.
 */
@Composable
private fun SourceName(source: InstallSource) = when (source) {
    InstallSource.Other -> Text(text = stringResource(R.string.settings_preference_source_name_other))
    InstallSource.GooglePlay -> Text(text = stringResource(R.string.settings_preference_source_name_gplay))
}

// Dialog listing every theme with a radio button, the current one selected.
@Composable
private fun ThemeDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    theme: Theme,
    onSelect: (Theme) -> Unit,
) {
    // The only button dismisses without changing anything; a choice is made by tapping a row, and
    // the caller closes the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TvAwareButton(onClick = onDismiss, content = SettingsComposables.cancelButton)
        },
        modifier = modifier,
        title = SettingsComposables.themeTitle,
        text = {
            Column {
                // Rows follow the declaration order of Theme.entries; the one equal to the current
                // theme shows as selected.
                Theme.entries.forEach { entry ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.small)
                            .clickable { onSelect(entry) }
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // With onClick null the radio button only shows state, and the whole row's
                        // clickable handles the tap, so the label is a target too.
                        TvAwareRadioButton(selected = theme == entry, onClick = null)
                        Text(
                            text = stringResource(entry.labelRes),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            }
        },
    )
}

// Dialog listing the available install methods, the current one selected.
@Composable
private fun InstallerDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    installMethod: InstallMethod,
    onSelect: (InstallMethod) -> Unit,
) {
    // Offers only the methods from InstallMethod.getAvailable(); saving one can still fail in
    // SettingsScreen's onSelect.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TvAwareButton(onClick = onDismiss, content = SettingsComposables.cancelDialogButton)
        },
        modifier = modifier,
        title = SettingsComposables.installerSummary,
        text = {
            Column {
                // The current installMethod shows as selected only if it appears in this list.
                InstallMethod.getAvailable().forEach { method ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.small)
                            .clickable { onSelect(method) }
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Same pattern as the theme dialog: the row handles the click and the
                        // radio button only reflects the current method.
                        TvAwareRadioButton(selected = installMethod == method, onClick = null)
                        Text(
                            text = stringResource(method.labelRes),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
            }
        },
    )
}

@Composable
private fun InstallerHelpDialog(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    // focusGroup makes focus search treat the dialog's contents as one group.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TvAwareButton(onClick = onDismiss, content = SettingsComposables.closeButton)
        },
        modifier = modifier.focusGroup(),
        title = SettingsComposables.installersTitle,
        text = SettingsComposables.installersDescription,
    )
}

/**
 * Handles a Shizuku permission answer. Code 0 matches the code passed to requestPermission, and a
 * result of 0 is PackageManager.PERMISSION_GRANTED. For example, code 0 with result 0 saves
 * Shizuku, while code 0 with result -1 (PERMISSION_DENIED) shows the failure toast. Any other code
 * also shows the toast.
 */
private fun onShizukuResult(context: Context, code: Int, result: Int) {
    // If the permission was granted, update the settings to select shizuku as the installer.
    if (code == 0 && result == 0) {
        // This is where Shizuku gets saved when it was not ready at selection time, after the
        // installer dialog has already closed.
        ConfigurationStore.installer.set(InstallMethod.Shizuku)
    } else {
        // If the permission was denied, display a toast indicating the failure.
        Toast.makeText(
            context, R.string.settings_preference_installer_message_failure_shizuku, Toast.LENGTH_SHORT
        ).show()
    }
}
