/*
 * The app's start screen. The public composable reads showAd and showBanner from a StartViewModel
 * and keeps two flags for whether the help dialog and the subscription sheet are open. It passes
 * plain values and callbacks to a private stateless overload, which draws the layout and reports
 * taps back through those callbacks. The four previews call the stateless overload directly, once
 * for each combination of showAd and showBanner.
 */
package app.start.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.retain.retain
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.subscription.SubscriptionBottomSheet
import app.ui.palette.AppTheme
import com.syravio.helper.prod.R
import kotlinx.coroutines.launch
import widget.AdBanner
import widget.ScreenPreviews
import widget.SubscriptionCard
import widget.TvAwareButton
import widget.TvAwareFilledTonalButton
import widget.TvAwareIconButton
import widget.TvAwareTextButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StartScreen(
    modifier: Modifier = Modifier,
    onNavigateToExplorer: () -> Unit,
    onNavigateToSettings: () -> Unit,
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view model and its state.
    val viewModel: StartViewModel = viewModel()
    // collectAsState turns the flow into Compose state, so every new uiState emission recomposes
    // this function with fresh showAd and showBanner values.
    val uiState by viewModel.uiState.collectAsState()

    // Setting either flag to true from the callbacks below brings the dialog or sheet into
    // composition on the next recomposition. Setting it to false removes it.
    var showHelpDialog by retain { mutableStateOf(false) }
    var showSubscriptionSheet by retain { mutableStateOf(false) }
    // The sheet state is created outside the if so the dismiss callback and the LaunchedEffect
    // below share one instance. skipPartiallyExpanded makes the sheet open fully, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    if (showHelpDialog) {
        HelpDialog(onDismissRequest = { showHelpDialog = false })
    }
    if (showSubscriptionSheet) {
        // The scope is created inside the if, so it leaves composition together with the sheet. It
        // is needed because sheetState.hide() is a suspend function.
        val scope = rememberCoroutineScope()
        SubscriptionBottomSheet(
            onDismissRequest = {
                scope.launch {
                    // hide() suspends until the slide-out animation ends, and only then is the
                    // flag cleared. In the reverse order the sheet would leave composition at
                    // once, without animating.
                    sheetState.hide()
                    showSubscriptionSheet = false
                }
            },
            sheetState = sheetState
        )
    }

    // Close the subscription sheet once the banner is no longer shown
    LaunchedEffect(uiState.showBanner) {
        // The effect also runs on first composition. If showBanner starts false, it hides an
        // already hidden sheet and resets a flag that is already false. A change from false to
        // true does nothing here.
        if (!uiState.showBanner) {
            sheetState.hide()
            showSubscriptionSheet = false
        }
    }

    // Named arguments are used, so the order here may differ from the overload's parameter order.
    StartScreen(
        modifier = modifier,
        onNavigateToSettings = onNavigateToSettings,
        onNavigateToExplorer = onNavigateToExplorer,
        onShowHelp = { showHelpDialog = true },
        showAd = uiState.showAd,
        onShowSubscription = { showSubscriptionSheet = true },
        showBanner = uiState.showBanner,
    )
}

/**
 * Holds no state and no view model, which lets the previews below render it with fixed values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StartScreen(
    modifier: Modifier = Modifier,
    onNavigateToSettings: () -> Unit,
    onNavigateToExplorer: () -> Unit,
    onShowHelp: () -> Unit,
    showAd: Boolean,
    onShowSubscription: () -> Unit,
    showBanner: Boolean,
) {
    // Scaffold measures the top bar and the bottom bar. The resulting contentPadding is applied to
    // the body so content is not drawn under either bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    TvAwareIconButton(onClick = onNavigateToSettings, content = {
                        Icon(
                            imageVector = Icons.Outlined.Settings,
                            contentDescription = null
                        )
                    })
                }
            )
        },
        bottomBar = {
            if (showBanner) {
                // Insets are applied only on the start, end and bottom sides, because the banner
                // sits at the bottom edge and never touches the top.
                AdBanner(
                    adUnitId = stringResource(R.string.ad_main),
                    modifier = Modifier.windowInsetsPadding(
                        WindowInsets.safeDrawing.only(
                            WindowInsetsSides.Start + WindowInsetsSides.End + WindowInsetsSides.Bottom
                        )
                    )
                )
            }
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Spacer(modifier = Modifier.weight(0.7f))
            // showAd controls only this card; the bottom banner depends on showBanner, so the two
            // can appear independently. Toggling showAd animates the card in or out instead of
            // switching it abruptly.
            AnimatedVisibility(visible = showAd) {
                // widthIn comes before fillMaxWidth, so the width cap applies first. For example,
                // on a 900dp screen the space is 868dp after the 16dp side padding, and the card
                // is limited to 600dp. On a 360dp screen it fills the available 328dp.
                SubscriptionCard(
                    onClick = onShowSubscription,
                    modifier = Modifier.widthIn(max = 600.dp).fillMaxWidth()
                )
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.img_logo),
                    contentDescription = null
                )

                Text(
                    text = stringResource(R.string.app_name),
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            // The buttons share the same 600dp cap as the card. Each button fills this column's
            // width, so both buttons are equally wide.
            Column(
                modifier = Modifier.widthIn(max = 600.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // remember keeps one FocusRequester across recompositions, so the modifier below
                // and the focus request refer to the same object.
                val mainButtonFocusRequester = remember { FocusRequester() }
                // Runs once, after the first composition is applied, when the focusRequester
                // modifier is already attached; later recompositions leave focus where it is.
                LaunchedEffect(Unit) { mainButtonFocusRequester.requestFocus() }
                // This button is the one that takes initial focus, so directional or keyboard
                // navigation starts from the browse action.
                TvAwareButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(mainButtonFocusRequester),
                    onClick = onNavigateToExplorer,
                    content = {
                        Icon(imageVector = Icons.Outlined.Search, contentDescription = null)
                        Text(text = stringResource(R.string.btn_browse))
                    }
                )
                // onShowHelp reaches the stateful overload, where it sets showHelpDialog to true.
                TvAwareFilledTonalButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onShowHelp,
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Outlined.Help,
                            contentDescription = null
                        )
                        Text(text = stringResource(R.string.btn_help))
                    }
                )
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Both the close button and an outside tap or back press call onDismissRequest. The dialog stays
 * on screen until the caller clears its flag.
 */
@Composable
private fun HelpDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
) {
    // title and text are read from string resources, so the help content changes with the app's
    // locale.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TvAwareTextButton(
                onClick = onDismissRequest,
                content = { Text(text = stringResource(R.string.btn_close)) }
            )
        },
        title = { Text(text = stringResource(R.string.title_help)) },
        text = { Text(text = stringResource(R.string.msg_help)) }
    )
}

// ── Previews ──────────────────────────────────────────────────────────────────

@ScreenPreviews
@Composable
private fun StartScreen_Preview() {
    // AppTheme and Surface supply the theme's colors and typography, so the preview matches the
    // app's appearance.
    AppTheme {
        Surface {
            StartScreen(
                onNavigateToSettings = {},
                onNavigateToExplorer = {},
                onShowHelp = {},
                showAd = false,
                onShowSubscription = {},
                showBanner = false,
            )
        }
    }
}

/**
 * Shows the bottom ad banner without the subscription card.
 */
@ScreenPreviews
@Composable
private fun StartScreen_WithBanner_Preview() {
    AppTheme {
        Surface {
            StartScreen(
                onNavigateToSettings = {},
                onNavigateToExplorer = {},
                onShowHelp = {},
                showAd = false,
                onShowSubscription = {},
                showBanner = true,
            )
        }
    }
}

/**
 * Shows the subscription card without the bottom banner.
 */
@ScreenPreviews
@Composable
private fun StartScreen_WithAd_Preview() {
    AppTheme {
        Surface {
            StartScreen(
                onNavigateToSettings = {},
                onNavigateToExplorer = {},
                onShowHelp = {},
                showAd = true,
                onShowSubscription = {},
                showBanner = false,
            )
        }
    }
}

/**
 * Shows both the card and the banner, the layout with the least vertical space left for the logo
 * and buttons.
 */
@ScreenPreviews
@Composable
private fun StartScreen_WithAdAndBanner_Preview() {
    AppTheme {
        Surface {
            StartScreen(
                onNavigateToSettings = {},
                onNavigateToExplorer = {},
                onShowHelp = {},
                showAd = true,
                onShowSubscription = {},
                showBanner = true,
            )
        }
    }
}
