/*
 * Runs the package installer screen. The activity builds an InstallerViewModel from its launch
 * intent, listens for the app's install broadcasts, offers a paywall, and then hands drawing to
 * Compose. InstallerContent gathers the view model's state, selections, paywall events and timer
 * together with the ad and premium flows. It shows a permission screen or dialogs when needed and
 * passes everything to the stateless InstallerScreen composable. That composable shows either
 * InstallerPackageContent, with package details and split groups built from SplitsCard and
 * SplitFile, or InstallerInstallContent, with progress and result actions. Checkbox changes go
 * back through handleFileToggle into the view model, whose selections flow refills the shared
 * split list.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)

package com.syravio.presentation.installer

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.retain.retain
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.ads.AdManager
import analytics.EventLog
import base.BaseActivity
import app.billing.PremiumManager
import com.syravio.helper.prod.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.firebase.analytics.FirebaseAnalytics
import widget.TvAwareButton
import widget.TvAwareTextButton
import app.config.ConfigurationStore
import app.consent.ConsentManager
import app.paywall.PaywallDialog
import app.packagefile.PackageFile
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.Selections
import navigation.ActivityRelauncher
import app.packageinfo.PackageInfoBase
import paywall.PaywallHelper
import app.permissions.PermissionState
import app.permissions.isDenied
import app.permissions.rememberInstallPermissionState
import app.permissions.rememberStoragePermissionState
import installer.InstallReceiver
import app.paywall2.InstallMethod
import app.paywall2.Theme
import app.subscription.SubscriptionBottomSheet
import app.ui.palette.ThemeSystemBars
import app.helper.Logger
import app.helper.getLaunchIntent
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.ads.AdState
import coil3.compose.SubcomposeAsyncImage
import app.helper.FileSize
import app.helper.InstallerInfo
import app.helper.Quadruple
import java.io.File
import app.packagefile.ArchitectureSplit
import app.packagefile.BasePackageFile
import app.packagefile.DensitySplit
import app.packagefile.LanguagePackageFile
import app.packageinfo.ApkmPackageInfo
import app.packageinfo.AppInfo
import app.packageinfo.InstallStatus
import app.packageinfo.MultiPackageInfo
import app.ui.palette.AppTheme
import widget.AdBanner
import widget.LargeFlexibleIconTopAppBar
import widget.SubscriptionCard
import widget.ThemePreviews
import widget.TvAwareCheckbox
import widget.TvAwareExtendedFloatingActionButton
import widget.TvAwareFilledTonalButton
import widget.TvAwareCenteredListItem
import widget.TvAwareIconButton
import widget.TvAwareTriStateCheckbox

/**
 * Owns the install receiver's registration, the paywall subscription and the flow that restarts
 * rewarded-ad collection. Every install action goes through viewModel.
 */
class InstallerActivity : BaseActivity() {
    // The intent extras, together with the APK uri, are handed to the view model as its default arguments
    private val viewModel: InstallerViewModel by viewModels(
        extrasProducer = {
            MutableCreationExtras(defaultViewModelCreationExtras).apply {
                // The extras come from the intent the activity was started with, and a fresh
                // Bundle is used when it has none, so the data uri is still passed. For an intent
                // built by createIntent below, the data is the parsed path, and it ends up under
                // EXTRA_URI.
                val args = intent.extras ?: Bundle()
                args.putParcelable(EXTRA_URI, intent.data)
                set(DEFAULT_ARGS_KEY, args)
            }
        },
    )

    // Receiver for installation events
    private val installReceiver = InstallReceiver()

    // Flow for handling retries
    private val retryFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The receiver is registered before setContent, so it is listening before the UI can start an
     * install. It stays registered until the matching unregisterReceiver call in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register broadcast receiver for installation events
        ContextCompat.registerReceiver(
            this,
            installReceiver,
            IntentFilter("com.syravio.installer.InstallBroadcastReceiver"),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )

        // Offer the paywall once consent is initialized, unless TV and Wear may already be used
        combine(
            ConsentManager.consentObtainedFlow,
            PremiumManager.canUseTvAndWear,
        ) { consentInitialized, canUseTvAndWear ->
            if (!consentInitialized) {
                // combine runs this block again each time either flow emits. Nothing is shown
                // while consent is not initialized, and the check repeats once consent arrives.
                return@combine
            }
            // When canUseTvAndWear is true, this block never opens the dialog.
            if (canUseTvAndWear) {
                return@combine
            }
            // The block runs for every pair of emitted values, so only shouldShowPaywall decides
            // whether a repeated emission opens the dialog again.
            if (PaywallHelper.shouldShowPaywall(this@InstallerActivity)) {
                // The dialog goes into the support fragment manager under the tag "paywall".
                PaywallDialog.newInstance().show(supportFragmentManager, "paywall")
            }
        }.launchIn(lifecycleScope)

        // Everything from here on runs in composition, on top of the receiver and paywall work
        // already started above.
        setContent {
            InstallerScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the receiver registered in onCreate. Android throws IllegalArgumentException for
        // a receiver that is not registered, so this call and the registration must stay paired.
        unregisterReceiver(installReceiver)
    }

    /**
     * A second install request that reaches this running activity does not replace its intent or
     * the view model's arguments, because setIntent is never called. Only a short warning toast is
     * shown, and the current install carries on.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Toast.makeText(
            this,
            getString(R.string.installer_warning_conflicting),
            Toast.LENGTH_SHORT,
        ).show()
    }

    @Composable
    private fun InstallerScreen() {
        // Until the stores emit, materialYou reads as false and the theme as Theme.default(), so
        // the first frames can use these defaults.
        val materialYouColors by ConfigurationStore.materialYou.flow.collectAsState(
            initial = false,
        )
        val themeMode by ConfigurationStore.theme.flow.collectAsState(
            initial = Theme.default(),
        )

        // AUTO follows the system setting. On a device in dark mode, AUTO gives true while LIGHT
        // still gives false.
        val isDarkTheme = when (themeMode) {
            Theme.AUTO -> isSystemInDarkTheme()
            Theme.DARK -> true
            Theme.LIGHT -> false
        }

        ThemeSystemBars(
            isDark = isDarkTheme,
            materialYou = materialYouColors,
        ) {
            InstallerContent()
        }
    }

    /**
     * Collects all the state the screen needs and turns user actions into view model calls. Before
     * the main screen, it decides whether a permission screen replaces it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun InstallerContent() {
        // Installation state management
        val installState by viewModel.state.collectAsStateWithLifecycle()
        // showAds drives both the rewarded-ad load below and the banner in InstallerScreen's
        // bottom bar.
        val showAds by AdManager.showAds.collectAsStateWithLifecycle()
        val isPremium by PremiumManager.premiumState.collectAsStateWithLifecycle()
        // Holds the last ad state seen by the collector below. retain keeps this value across
        // configuration changes, as it does for files, appInfo and showSheet. The dialog flags
        // built with remember start over instead.
        var rewardedAd by retain { mutableStateOf<AdState>(AdState.NoAd) }

        // A rewarded-ad load starts each time showAds becomes true. While it is false, nothing is
        // loaded.
        LaunchedEffect(showAds) {
            if (showAds) {
                AdManager.loadRewardedAd(this@InstallerActivity)
            }
        }

        // Reload the rewarded ad whenever a retry is requested
        LaunchedEffect(true) {
            // collectLatest cancels the previous inner collection on each emission and starts a
            // new one on AdManager.rewardedAd, so only the newest retry drives rewardedAd. The
            // emitted Boolean is ignored. Because retryFlow replays one value, a collector that
            // subscribes after an emission still receives it.
            retryFlow.collectLatest {
                AdManager.rewardedAd.collect { rewardedAd = it }
            }
        }

        // Mirrors viewModel.selections as a snapshot list. The size row and the checkbox states
        // read it, so they recompose when it changes.
        val files = retain { mutableStateListOf<PackageFile>() }

        LaunchedEffect(viewModel) {
            viewModel.selections.collect {
                // Each emission clears the list and then copies the view model's list, so order
                // and duplicates come straight from the view model and are never merged with older
                // entries.
                files.clear()
                files.addAll(it)
            }
        }

        var appInfo by retain { mutableStateOf<PackageInfoBase?>(null) }

        // appInfo keeps the package of the last loaded state, so Open still knows it after the
        // install has finished.
        LaunchedEffect(installState) {
            (installState as? InstallState.PackageSuccess)?.let { appInfo = it.info }
        }

        // This single host shows the paywall messages from the effect below and from the install
        // button, and it is passed to InstallerScreen's Scaffold.
        val snackBarHostState = remember { SnackbarHostState() }

        // Paywall state management
        val paywallState by viewModel.paywallEvents.collectAsStateWithLifecycle(initialValue = null)

        // The effect restarts whenever paywallEvents yields a different value, and null, the
        // initial value, shows nothing. showSnackbar suspends until the snackbar goes away. A new
        // paywallState cancels the pending call.
        LaunchedEffect(paywallState) {
            paywallState?.let { state ->
                snackBarHostState.showSnackbar(getString(state.messageRes))
            }
        }

        var showSheet by retain { mutableStateOf(false) }

        // The sheet opens through onSubscribe from the package list and closes by clearing the
        // flag. Partial expansion is skipped, so it always opens fully.
        if (showSheet) {
            SubscriptionBottomSheet(
                onDismissRequest = {
                    showSheet = false
                },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            )
        }

        var showRelaunchDialog by remember { mutableStateOf(false) }

        // The dialog follows a failure that asks for a restart. Dismissing it only hides it until
        // installState changes again.
        LaunchedEffect(installState) {
            // The flag is set only for InstallFailed with shouldRestart true. Every other state,
            // success included, clears it, and so does dismissing the dialog until installState
            // changes.
            showRelaunchDialog = (installState as? InstallState.InstallFailed)?.shouldRestart == true
        }

        if (showRelaunchDialog) {
            // Both buttons cancel the current install first. Confirm puts the current selections
            // into the launch intent under EXTRA_SELECTIONS and hands it to ActivityRelauncher.
            // Dismiss only hides the dialog.
            AlertDialog(
                onDismissRequest = { showRelaunchDialog = false },
                confirmButton = {
                    TvAwareButton(onClick = {
                        // Restart the installer with the current selections
                        viewModel.cancelInstall()
                        val relaunchIntent = intent
                        relaunchIntent.putExtra(EXTRA_SELECTIONS, Selections(viewModel.selections.value))
                        ActivityRelauncher.relaunch(this@InstallerActivity, relaunchIntent)
                    }, content = restartYesButtonLambda)
                },
                dismissButton = {
                    TvAwareTextButton(onClick = {
                        viewModel.cancelInstall()
                        showRelaunchDialog = false
                    }, content = restartNoButtonLambda)
                },
                title = restartTitleLambda,
                text = restartDescriptionLambda,
            )
        }

        // Reads as InstallMethod.Normal until the store emits. After that, the three flags below
        // come from whatever method is stored.
        val installMethod by ConfigurationStore.installer.flow.collectAsStateWithLifecycle(
            initialValue = InstallMethod.Normal,
        )

        var showMethodNotice by remember { mutableStateOf(false) }
        var showUnavailableWarning by remember { mutableStateOf(false) }
        var showUnsupportedWarning by remember { mutableStateOf(false) }

        // Each change of installMethod recomputes all three flags. Choosing Normal in one of the
        // warnings writes the store, which runs this effect again with the new value.
        LaunchedEffect(installMethod) {
            showMethodNotice = installMethod.needsNotice()
            showUnavailableWarning = installMethod.isUnavailable()
            showUnsupportedWarning = installMethod.isUnsupported()
        }

        if (showMethodNotice) {
            // An empty onDismissRequest means outside taps and back do nothing, so only the two
            // buttons close this dialog. Both buttons mark shizukuWarningShown, and only confirm
            // also records an EventLog entry first.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TvAwareButton(onClick = {
                        EventLog.record(111)
                        ConfigurationStore.shizukuWarningShown.set(true)
                        showMethodNotice = false
                    }, content = shizukuYesButtonLambda)
                },
                dismissButton = {
                    TvAwareTextButton(onClick = {
                        ConfigurationStore.shizukuWarningShown.set(true)
                        showMethodNotice = false
                    }, content = shizukuNoButtonLambda)
                },
                title = shizukuTitleLambda,
                text = shizukuDescriptionLambda,
            )
        }

        if (showUnavailableWarning) {
            // Confirm writes InstallMethod.Normal to the store, which runs the effect above again.
            // Dismiss only hides the warning and leaves the stored method as it is. The warning
            // therefore returns the next time the effect runs with that method, for example after
            // the activity is recreated, since the flag comes from remember.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TvAwareButton(onClick = {
                        ConfigurationStore.installer.set(InstallMethod.Normal)
                        showUnavailableWarning = false
                    }, content = invalidShizukuYesButtonLambda)
                },
                dismissButton = {
                    TvAwareTextButton(onClick = {
                        showUnavailableWarning = false
                    }, content = invalidShizukuNoButtonLambda)
                },
                title = invalidTitleShizukuLambda,
                text = invalidDescriptionShizukuLambda,
            )
        }

        if (showUnsupportedWarning) {
            // Offers the same choice as the warning above, for a method reported as unsupported
            // rather than unavailable.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TvAwareButton(onClick = {
                        ConfigurationStore.installer.set(InstallMethod.Normal)
                        showUnsupportedWarning = false
                    }, content = invalidRootYesButtonLambda)
                },
                dismissButton = {
                    TvAwareTextButton(onClick = {
                        showUnsupportedWarning = false
                    }, content = invalidRootNoButtonLambda)
                },
                title = invalidTitleRootLambda,
                text = invalidDescriptionRootLambda,
            )
        }

        // This scope is tied to the composition. It is used only to show the paywall snackbar from
        // the click handler, which is not a composable context.
        val pendingScope = rememberCoroutineScope()
        // Holds the latest value from the ad countdown, or null when no countdown is running. The
        // install button shows the value, and the click handler uses it to ignore presses during a
        // countdown.
        var pendingCount by remember { mutableStateOf<Int?>(null) }

        // An install running past two minutes offers the long-install notice.
        val installationTimer by viewModel.installationTimer.collectAsStateWithLifecycle()
        // The comparison is strict: at 120 the notice stays hidden, and at 121 it shows. Only
        // InstallerInstallContent displays it.
        val longInstall = installationTimer > 120

        // Without storage access the install can't go on, so ask for it first
        val storagePermission = rememberStoragePermissionState(
            onResult = { viewModel.reset() },
        )
        // When storage access is denied, only this screen composes. The dialogs and effects
        // declared above still run, because they come before the return. The request's result
        // callback calls viewModel.reset().
        if (storagePermission.isDenied) {
            NoStoragePermissionsScreen(
                modifier = Modifier.fillMaxSize(),
                onOpenSettings = {
                    reportStoragePermissionFailure(storagePermission)
                },
                onBack = { finish() },
            )
            // An early return from a composable: nothing below composes until the permission state
            // changes and this function recomposes.
            return
        }

        val installPermission = rememberInstallPermissionState()
        // This check runs only after storage access is granted, so a user lacking both permissions
        // sees the storage screen first.
        if (installPermission.isDenied) {
            NoInstallPermissionsScreen(
                modifier = Modifier.fillMaxSize(),
                onOpenSettings = {
                    reportInstallPermissionFailure(installPermission)
                },
                onBack = { finish() },
            )
            return
        }

        // From here on the screen is stateless: every user action comes back through the lambdas
        // passed below.
        InstallerScreen(
            modifier = Modifier.fillMaxSize(),
            showSubscriptionBanner = !isPremium,
            installState = installState,
            packageInfo = appInfo,
            showAd = showAds,
            rewardedAdState = rewardedAd,
            onCancel = viewModel::cancelInstall,
            scrollState = rememberScrollState(),
            onBack = { finish() },
            onSubscribe = { showSheet = true },
            onSplitSelectedChanged = { fileToSelect, isSelected ->
                handleFileToggle(fileToSelect, isSelected, viewModel)
            },
            countdown = { pendingCount },
            showLongInstallNotice = longInstall,
            onInstallClick = primaryAction@{
                // A countdown is already running
                if (pendingCount != null) {
                    // While pendingCount is non-null, presses are ignored, so a second countdown
                    // cannot start alongside the first.
                    return@primaryAction
                }
                // A pending paywall event blocks the install, and the message is shown again
                // instead. The coroutine reads paywallState again, so nothing is shown if it has
                // become null by then.
                if (paywallState != null) {
                    pendingScope.launch {
                        paywallState?.let { state ->
                            snackBarHostState.showSnackbar(getString(state.messageRes))
                        }
                    }
                    return@primaryAction
                }
                // With no ad in play, the install starts at once, with no countdown.
                if (rewardedAd is AdState.NoAd) {
                    viewModel.install()
                    return@primaryAction
                }
                // The countdown flow is cold: nothing runs until launchIn, and each launchIn
                // starts its own collection. onCompletion runs on both a normal end and a
                // cancellation, but cause is null only on a normal end. Cancelling lifecycleScope
                // therefore clears pendingCount without installing. For a flow that emits 3, 2 and
                // 1, the button shows each value, then pendingCount returns to null and install is
                // called.
                val countdown = viewModel.adCountdown()
                    .onEach { remaining -> pendingCount = remaining }
                    .onCompletion { cause ->
                        pendingCount = null
                        if (cause == null) {
                            viewModel.install()
                        }
                    }
                // While the ad is still loading, the user waits out the countdown instead of
                // watching an ad, and the install follows when it ends.
                if (rewardedAd is AdState.Loading) {
                    countdown.launchIn(lifecycleScope)
                    return@primaryAction
                }
                // A failed ad load installs right away and still increases the ad counter, just as
                // an earned reward does.
                if (rewardedAd is AdState.Failed) {
                    viewModel.install()
                    AdManager.increaseCounter()
                    return@primaryAction
                }
                // The reward listener sets this flag and the dismiss callback reads it.
                // AtomicBoolean gives both callbacks one shared flag.
                val rewardEarned = AtomicBoolean(false)
                // NoAd, Loading and Failed have all returned above. This cast reads the ad out of
                // the InStock state.
                val ad = (rewardedAd as AdState.InStock).ad
                ad.setImmersiveMode(true)
                // The callback is replaced on every press, so only this press's countdown is tied
                // to the ad.
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Closing the ad without earning the reward starts nothing. pendingCount
                        // stays null, and the user can press install again.
                        if (rewardEarned.get()) {
                            countdown.launchIn(lifecycleScope)
                        }
                    }

                    // An ad that cannot be shown falls back to the countdown.
                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        // The countdown starts without the reward check, so the install still
                        // follows once it finishes.
                        countdown.launchIn(lifecycleScope)
                    }
                }
                // Marks the reward for the dismiss callback and increases the ad counter once for
                // each reward earned.
                val rewardListener = OnUserEarnedRewardListener { _ ->
                    rewardEarned.set(true)
                    AdManager.increaseCounter()
                    Logger.logInfo(
                        "AdsHelper",
                        "Rewarded ad watched, increasing counter",
                    )
                }
                // The install does not start here. It follows only through one of the callbacks
                // set above.
                ad.show(this@InstallerActivity, rewardListener)
            },
            onRetry = {
                retryFlow.tryEmit(false)
                viewModel.reset()
            },
            onRetryNonRoot = {
                ConfigurationStore.installer.set(InstallMethod.Normal)
                retryFlow.tryEmit(false)
                viewModel.reset()
            },
            onOpen = {
                appInfo?.packageName?.let { packageName ->
                    val launchIntent = packageManager.getLaunchIntent(packageName)
                    // This runs only when appInfo and its package name are non-null. finish is
                    // called only after startActivity succeeds. Any exception, such as
                    // ActivityNotFoundException when no launchable activity resolves, shows a
                    // toast and keeps the installer open.
                    try {
                        startActivity(launchIntent)
                        finish()
                    } catch (e: Exception) {
                        Toast.makeText(
                            this@InstallerActivity,
                            R.string.activity_not_found,
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }
            },
            splitList = files,
            snackbarHostState = snackBarHostState,
        )
    }

    /**
     * Maps a checkbox change onto the view model: true adds the file to the selections and false
     * removes it. The selections flow collected in InstallerContent then refills the list on
     * screen.
     */
    private fun handleFileToggle(
        fileToSelect: PackageFile,
        isActive: Boolean,
        installViewModel: InstallerViewModel,
    ) {
        if (isActive) {
            installViewModel.addSelection(fileToSelect)
        } else {
            installViewModel.removeSelection(fileToSelect)
        }
    }

    /**
     * Starts the permission request. If starting it throws, the failure goes to Firebase Analytics
     * with the exception's message and stack trace, and the user sees a toast. The request is not
     * retried.
     */
    private fun reportStoragePermissionFailure(permissionState: PermissionState) {
        try {
            permissionState.requestPermission()
        } catch (error: Exception) {
            FirebaseAnalytics.getInstance(this).logEvent(
                "storage_permission_request_failed",
                bundleOf(
                    "reason" to "exception_occurred",
                    "exception" to error.message,
                    "stacktrace" to error.stackTraceToString(),
                ),
            )
            Toast.makeText(
                this@InstallerActivity,
                R.string.activity_not_found,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    /**
     * Handles the install permission the same way as reportStoragePermissionFailure, but logs
     * under its own event name.
     */
    private fun reportInstallPermissionFailure(permissionState: PermissionState) {
        try {
            permissionState.requestPermission()
        } catch (error: Exception) {
            FirebaseAnalytics.getInstance(this).logEvent(
                "install_permission_request_failed",
                bundleOf(
                    "reason" to "exception_occurred",
                    "exception" to error.message,
                    "stacktrace" to error.stackTraceToString(),
                ),
            )
            Toast.makeText(
                this@InstallerActivity,
                R.string.activity_not_found,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    companion object {
        /**
         * Key under which the view model's default arguments carry the intent's data uri.
         */
        const val EXTRA_URI = "uri"
        /**
         * Key the restart dialog uses to put the current selections into the relaunch intent.
         */
        const val EXTRA_SELECTIONS = "selections"

        // Creates an intent to launch this activity for the given path
        fun createIntent(context: Context, path: String): Intent =
            Intent(context, InstallerActivity::class.java).apply { data = path.toUri() }
    }
}

/**
 * Fixed sample AppInfo built only from literal values, with FileSize(35000L) and a null last
 * argument.
 */
val previewAppInfo = AppInfo(
    "Example app",
    "",
    "com.example.app",
    21,
    "1.0.0",
    1,
    FileSize(35000L),
    null
)

/**
 * Sample multi-file package with the same literal values as previewAppInfo. It adds a file list,
 * the full architecture and density lists, one language and a finished signature check.
 * InstallerPackageContent shows that check as verified.
 */
val previewApkmPackageInfo = ApkmPackageInfo(
    "Example app",
    "",
    "com.example.app",
    21,
    "1.0.0",
    1,
    FileSize(35000L),
    null,
    buildList {
        // With a architectures and d densities, the list holds a + d + 2 files: one base file, one
        // file for each architecture, one for each density and one English language split.
        add(BasePackageFile(path = "base.apk", size = FileSize(10000L)))
        // Architecture paths use each entry's splitName, while the density paths below use the
        // entry's string form.
        addAll(ArchitectureSplit.Architecture.entries.map {
            ArchitectureSplit(
                path = "split_config.${it.splitName}.apk",
                size = FileSize(5000L),
                architecture = it
            )
        })
        addAll(DensitySplit.Dpi.entries.map {
            DensitySplit(
                path = "split_config.${it}.apk",
                size = FileSize(3000L),
                dpi = it
            )
        })
        add(
            LanguagePackageFile(
                path = "split_config.en.apk",
                size = FileSize(1000L),
                language = LanguagePackageFile.LanguageTag("en")
            )
        )
    },
    ArchitectureSplit.Architecture.entries,
    DensitySplit.Dpi.entries,
    listOf(LanguagePackageFile.LanguageTag("en")),
    InstallStatus.Status(true)
)

/**
 * Picks the top bar, install button and body from installState, with every callback supplied by
 * the caller. countdown is passed as a lambda, so pendingCount is read only inside the button
 * text, and only that text recomposes as the value changes.
 */
@Composable
fun InstallerScreen(
    modifier: Modifier = Modifier,
    showSubscriptionBanner: Boolean,
    showAd: Boolean,
    installState: InstallState,
    packageInfo: PackageInfoBase?,
    onBack: () -> Unit,
    onSubscribe: () -> Unit,
    splitList: SnapshotStateList<PackageFile>,
    onSplitSelectedChanged: (PackageFile, Boolean) -> Unit,
    countdown: () -> Int?,
    rewardedAdState: AdState,
    onInstallClick: () -> Unit,
    showLongInstallNotice: Boolean,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onRetryNonRoot: () -> Unit,
    onOpen: () -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    scrollState: ScrollState = rememberScrollState()
) {
    // The two top bars and the nestedScroll on the package list share one scroll behaviour, so
    // scrolling the list collapses whichever bar is shown.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // In inspection mode, such as previews, no icon file path is built.
    val isPreview = LocalInspectionMode.current
    val context = LocalContext.current
    Scaffold(
        modifier = modifier,
        topBar = {
            when (installState) {
                is InstallState.PackageSuccess -> {
                    // After parsing, the bar shows the package's own icon and label. In every
                    // other state, it shows the plain centered bar with the app name.
                    LargeFlexibleIconTopAppBar(
                        icon = {
                            val placeholder = backgroundBoxLambda
                            var file: File? = null
                            if (!isPreview) {
                                // Inside preview mode the file stays null, so the image request
                                // never touches the app's files directory. Both the loading and
                                // error slots draw the placeholder, so a missing icon or an
                                // unreadable file still shows it.
                                file = installState.info.iconFileName?.let { iconFileName ->
                                    File(context.filesDir, iconFileName)
                                }
                            }

                            SubcomposeAsyncImage(
                                model = file,
                                contentDescription = null,
                                loading = {
                                    placeholder()
                                },
                                error = {
                                    placeholder()
                                }
                            )
                        },
                        title = {
                            Text(
                                text = installState.info.label,
                                textAlign = TextAlign.Center,
                            )
                        },
                        actions = {
                            if (!installState.isTerminalState) {
                                // Back sits in the actions slot here but in the navigation slot of
                                // the plain bar. Both hide it once installState.isTerminalState is
                                // true, and the result screen's close buttons, which also call
                                // onBack, take its place.
                                TvAwareIconButton(
                                    onClick = onBack,
                                    content = installerActionBackIconLambda
                                )
                            }
                        },
                        scrollBehavior = scrollBehavior
                    )
                }

                else -> {
                    CenterAlignedTopAppBar(
                        title = appNameLabelLambda,
                        navigationIcon = {
                            if (!installState.isTerminalState) {
                                TvAwareIconButton(
                                    onClick = onBack,
                                    content = installerNavigationBackIconLambda
                                )
                            }
                        },
                        scrollBehavior = scrollBehavior
                    )
                }
            }
        },
        bottomBar = {
            if (showAd) {
                // The banner pads only for the start, end and bottom safe-drawing insets.
                AdBanner(
                    adUnitId = stringResource(R.string.ad_installer),
                    modifier = Modifier.windowInsetsPadding(
                        WindowInsets.safeDrawing.only(
                            WindowInsetsSides.Start + WindowInsetsSides.End + WindowInsetsSides.Bottom
                        )
                    )
                )
            }
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = snackbarLambda
            )
        },
        floatingActionButton = {
            if (installState is InstallState.PackageSuccess && installState.isFullInfo) {
                // The button appears only for a fully parsed package. A PackageSuccess without
                // isFullInfo shows the verify progress in the body instead.
                val focusRequester = remember { FocusRequester() }
                // Focus goes to the install button once, when it is shown, so a D-pad lands on it
                // without extra navigation; a later recomposition leaves focus where it is.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
                TvAwareExtendedFloatingActionButton(
                    text = {
                        val timeout = countdown()
                        when {
                            // Order matters here: a running countdown wins over the ad label. For
                            // example, countdown() returning 5 shows installer_timeout_button
                            // formatted with 5, even when an ad is InStock. With null and an
                            // InStock ad, the ad label shows. Otherwise the plain install label
                            // shows.
                            timeout != null -> {
                                Text(
                                    stringResource(R.string.installer_timeout_button, timeout)
                                )
                            }

                            rewardedAdState is AdState.InStock -> {
                                Text(stringResource(R.string.installer_button_install_ads))
                            }

                            else -> {
                                Text(stringResource(R.string.installer_button_install))
                            }
                        }
                    },
                    icon = installIconLambda,
                    onClick = onInstallClick,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .semantics {
                            // This content description is a fixed string that does not change with
                            // the locale.
                            contentDescription = "buttonInstall"
                        },
                    expanded = true,
                    containerColor = MaterialTheme.colorScheme.primary
                )
            }
        },
        content = { paddingValues ->
            if (installState.isTerminalState) {
                // Keyed on scrollState, so it runs once when the terminal content appears, not on
                // every recomposition. If the package list comes back later, for example after a
                // retry resets the state, it starts at the top.
                LaunchedEffect(scrollState) {
                    scrollState.scrollTo(0)
                }
                // SideEffect runs after every successful composition of this branch, so
                // contentOffset stays at zero while the terminal content is shown.
                SideEffect {
                    // Reset the top app bar's content offset
                    scrollBehavior.state.contentOffset = 0f
                }
                InstallerInstallContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    installState = installState,
                    packageInfo = packageInfo,
                    showLongInstallNotice = showLongInstallNotice,
                    onOpen = onOpen,
                    onDismiss = onBack,
                    onRetry = onRetry,
                    onRetryNonRoot = onRetryNonRoot,
                    onCancel = onCancel
                )
            } else {
                // The order of modifiers matters. nestedScroll sits outside verticalScroll, so the
                // list's scroll deltas reach the top bar. The Scaffold padding applies before
                // scrolling. The trailing 64dp padding lies inside the scroll area and leaves room
                // under the last card for the floating button.
                InstallerPackageContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(
                            connection = scrollBehavior.nestedScrollConnection
                        )
                        .padding(paddingValues)
                        .verticalScroll(scrollState)
                        .padding(bottom = 64.dp),
                    installState = installState,
                    selectedSplits = splitList,
                    onSelectedChanged = onSplitSelectedChanged,
                    showSubscriptionBanner = showSubscriptionBanner,
                    onSubscribe = onSubscribe
                )
            }
        }
    )
}

/**
 * Replaces the whole installer while storage access is denied. The button calls onOpenSettings,
 * which InstallerContent wires to the permission request, and back finishes the activity.
 */
@Composable
fun NoStoragePermissionsScreen(
    modifier: Modifier = Modifier,
    onOpenSettings: () -> Unit,
    onBack: () -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = noStoragePermissionsTitleLambda,
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = noStoragePermissionsBackIconLambda
                    )
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_folder_managed),
                contentDescription = null,
                modifier = Modifier.size(56.dp)
            )
            // The text and the button share a 600dp width cap, so on wide screens they stay
            // centered at a readable width.
            Text(
                text = stringResource(R.string.installer_storage_permission_needed),
                modifier = Modifier
                    .widthIn(max = 600.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            TvAwareButton(
                onClick = onOpenSettings,
                modifier = Modifier
                    .widthIn(max = 600.dp)
                    .fillMaxWidth(),
                content = storagePermissionButtonLambda
            )
        }
    }
}

/**
 * Uses the same layout as NoStoragePermissionsScreen, with the icon, text and button for the
 * install permission.
 */
@Composable
fun NoInstallPermissionsScreen(
    modifier: Modifier = Modifier,
    onOpenSettings: () -> Unit,
    onBack: () -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = noInstallPermissionsTitleLambda,
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = noInstallPermissionsBackIconLambda
                    )
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_apk_install),
                contentDescription = null,
                modifier = Modifier.size(56.dp)
            )
            Text(
                text = stringResource(R.string.installer_install_permission_needed),
                modifier = Modifier
                    .widthIn(max = 600.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            TvAwareButton(
                onClick = onOpenSettings,
                modifier = Modifier
                    .widthIn(max = 600.dp)
                    .fillMaxWidth(),
                content = installPermissionButtonLambda
            )
        }
    }
}

/**
 * The body shown before installing. For PackageSuccess, it shows a verify indicator while the info
 * is partial, the optional subscription card, a details card and, for multi-file packages, one
 * SplitsCard for each category that has files. For the loading and error states, it shows a
 * centered status. Any other state renders an empty column.
 */
@Composable
fun InstallerPackageContent(
    modifier: Modifier = Modifier,
    installState: InstallState,
    selectedSplits: SnapshotStateList<PackageFile>,
    onSelectedChanged: (PackageFile, Boolean) -> Unit,
    showSubscriptionBanner: Boolean,
    onSubscribe: () -> Unit
) {
    val context = LocalContext.current
    if (installState is InstallState.PackageSuccess) {
        Column(
            modifier = modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // isFullInfo being false puts a progress line above the rest. The floating install
            // button also stays hidden until it becomes true.
            if (!installState.isFullInfo) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.installer_file_verify),
                        style = MaterialTheme.typography.titleMedium
                    )
                    LinearProgressIndicator()
                }
            }

            if (showSubscriptionBanner) {
                SubscriptionCard(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onSubscribe
                )
            }

            val packageInfo = installState.info
            Column(
                modifier = Modifier.clip(MaterialTheme.shapes.large),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Every row shares the same container colour. Together with the 2dp gaps and the
                // clipped large shape, the rows read as one grouped card.
                val colors = ListItemDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                )
                TvAwareCenteredListItem(
                    headlineContent = fileSizeLabelLambda,
                    supportingContent = {
                        val sizeText by remember {
                            // The derived state reads selectedSplits, a snapshot list, so the
                            // total updates as splits are toggled. For example, with a 10000 base
                            // file and one 5000 split selected, the total is FileSize(15000). A
                            // single-file package shows its own size whatever is selected.
                            derivedStateOf {
                                if (packageInfo is MultiPackageInfo) {
                                    var total = FileSize.Zero
                                    for (file in selectedSplits) {
                                        total += file.size
                                    }
                                    total.toString()
                                } else {
                                    packageInfo.size.toString()
                                }
                            }
                        }
                        Text(sizeText)
                    },
                    leadingContent = filesizeIconLabelLambda,
                    colors = colors,
                    shape = MaterialTheme.shapes.extraSmall
                )
                TvAwareCenteredListItem(
                    headlineContent = versionLabelLambda,
                    supportingContent = {
                        val installedVersion = remember(packageInfo.packageName) {
                            // The lookup runs once per package name and is kept across
                            // recompositions. When it returns null, only the new version name is
                            // shown. Otherwise both the new and the installed version are
                            // formatted into one string.
                            InstallerInfo.getVersionInfo(context, packageInfo.packageName)
                        }
                        if (installedVersion != null) {
                            Text(
                                stringResource(
                                    R.string.package_version_with_installed_version,
                                    packageInfo.versionName,
                                    installedVersion
                                )
                            )
                        } else {
                            Text(packageInfo.versionName)
                        }
                    },
                    leadingContent = versionIconLambda,
                    colors = colors,
                    shape = MaterialTheme.shapes.extraSmall
                )
                TvAwareCenteredListItem(
                    headlineContent = packageNameLabelLambda,
                    supportingContent = {
                        Text(packageInfo.packageName)
                    },
                    leadingContent = versionIconLabelLambda,
                    colors = colors,
                    shape = MaterialTheme.shapes.extraSmall
                )
                // Only ApkmPackageInfo gets a signature row. While the check is Running, the row
                // shows the not-verified text with a spinner. A finished Status shows safe or not
                // safe, with a check or close icon tinted as success or error.
                if (packageInfo is ApkmPackageInfo) {
                    TvAwareCenteredListItem(
                        headlineContent = verificationTitleLabelLambda,
                        supportingContent = {
                            when (val status = packageInfo.signatureVerification) {
                                is InstallStatus.Running -> {
                                    Text(stringResource(R.string.filedetails_verification_not_verified))
                                }

                                is InstallStatus.Status -> {
                                    Text(
                                        stringResource(
                                            if (status.verified) R.string.filedetails_verification_safe
                                            else R.string.filedetails_verification_not_safe
                                        )
                                    )
                                }
                            }
                        },
                        leadingContent = signatureIconLabelLambda,
                        trailingContent = {
                            when (val status = packageInfo.signatureVerification) {
                                is InstallStatus.Running -> {
                                    // Both strokes are 3dp, converted to pixels for the current
                                    // density, with round caps.
                                    CircularWavyProgressIndicator(
                                        modifier = Modifier.size(24.dp),
                                        trackStroke = Stroke(
                                            width = with(LocalDensity.current) { 3.dp.toPx() },
                                            cap = StrokeCap.Round
                                        ),
                                        stroke = Stroke(
                                            width = with(LocalDensity.current) { 3.dp.toPx() },
                                            cap = StrokeCap.Round
                                        )
                                    )
                                }

                                is InstallStatus.Status -> {
                                    // The icon's content description is the verification title, so
                                    // a screen reader announces the row's topic.
                                    Icon(
                                        painter = painterResource(
                                            if (status.verified) R.drawable.ic_check else R.drawable.ic_close
                                        ),
                                        contentDescription = stringResource(R.string.filedetails_verification_title),
                                        modifier = Modifier.size(24.dp),
                                        tint = if (status.verified) {
                                            AppTheme.colors.success
                                        } else {
                                            MaterialTheme.colorScheme.error
                                        }
                                    )
                                }
                            }
                        },
                        colors = colors,
                        shape = MaterialTheme.shapes.extraSmall
                    )
                }
            }

            if (packageInfo is MultiPackageInfo) {
                // Maps each file name to this device's entry for that split. The entry's
                // canBeModified decides which checkboxes can change, and its deviceConfig fills
                // the category subtitles. The map is recomputed only when packageInfo or context
                // changes.
                val deviceSplits = remember(packageInfo, context) {
                    packageInfo.selectFilesForDevice(context).associateBy { it.file.name }
                }
                // Sorts the files by name once per file list, then puts each into one of four
                // buckets by type. Any file that is not an architecture, density or language split
                // goes to others. Inside each bucket, files keep the name order.
                val (architectureSplits, densitySplits, languageSplits, otherSplits) = remember(packageInfo.files) {
                    val architectures = mutableListOf<PackageFile>()
                    val densities = mutableListOf<PackageFile>()
                    val languages = mutableListOf<PackageFile>()
                    val others = mutableListOf<PackageFile>()
                    for (file in packageInfo.files.sortedBy { it.name }) {
                        when (file) {
                            is ArchitectureSplit -> architectures.add(file)
                            is DensitySplit -> densities.add(file)
                            is LanguagePackageFile -> languages.add(file)
                            else -> others.add(file)
                        }
                    }
                    Quadruple(architectures, densities, languages, others)
                }

                // Section header above the split cards.
                Column(modifier = Modifier.padding(start = 8.dp, top = 8.dp)) {
                    Text(
                        text = stringResource(R.string.installer_files),
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = stringResource(R.string.installer_files_description),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // A category card appears only when its bucket has files, which also keeps the [0]
                // lookup in its subtitle in range.
                if (architectureSplits.isNotEmpty()) {
                    val architectureState by remember {
                        // The tri-state comes from how many files in this bucket are selected.
                        // With 4 architecture splits, 1 selected gives Indeterminate, 0 gives Off
                        // and 4 gives On.
                        derivedStateOf {
                            val selectedCount = architectureSplits.count { selectedSplits.contains(it) }
                            when (selectedCount) {
                                0 -> ToggleableState.Off
                                architectureSplits.size -> ToggleableState.On
                                else -> ToggleableState.Indeterminate
                            }
                        }
                    }
                    // The subtitle shows the device configuration of the first split in the
                    // bucket, or an empty string when that split has no device entry.
                    SplitsCard(
                        title = architectureLabelLambda,
                        subtitle = {
                            Text(
                                stringResource(
                                    R.string.installer_category_device_map_architecture,
                                    deviceSplits[architectureSplits[0].name]?.deviceConfig ?: ""
                                )
                            )
                        },
                        state = architectureState,
                        onClick = {
                            val selectable = architectureSplits.filter { deviceSplits[it.name]!!.canBeModified }
                            if (selectable.size == 1) {
                                // When exactly one split is modifiable, the header acts like that
                                // split's own checkbox and flips it.
                                onSelectedChanged(selectable[0], !selectedSplits.contains(selectable[0]))
                            } else {
                                // Otherwise all modifiable splits move together: each is selected
                                // unless the group is already On. Off or Indeterminate therefore
                                // selects them all, and On clears them. Splits that cannot be
                                // modified keep their state.
                                selectable.forEach {
                                    onSelectedChanged(it, architectureState != ToggleableState.On)
                                }
                            }
                        }
                    ) {
                        // Each row is disabled when its device entry says the split cannot be
                        // modified.
                        architectureSplits.forEach { file ->
                            SplitFile(
                                modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
                                checked = selectedSplits.contains(file),
                                onCheckedChange = { checked -> onSelectedChanged(file, checked) },
                                title = { Text(file.displayName) },
                                subtitle = { Text(file.size.toString()) },
                                enabled = deviceSplits[file.name]!!.canBeModified
                            )
                        }
                    }
                }

                if (densitySplits.isNotEmpty()) {
                    val densityState by remember {
                        derivedStateOf {
                            val selectedCount = densitySplits.count { selectedSplits.contains(it) }
                            when (selectedCount) {
                                0 -> ToggleableState.Off
                                densitySplits.size -> ToggleableState.On
                                else -> ToggleableState.Indeterminate
                            }
                        }
                    }
                    SplitsCard(
                        title = dpiLabelLambda,
                        subtitle = {
                            Text(
                                stringResource(
                                    R.string.installer_category_device_map_dpi,
                                    deviceSplits[densitySplits[0].name]?.deviceConfig ?: ""
                                )
                            )
                        },
                        state = densityState,
                        onClick = {
                            densitySplits.forEach { file ->
                                if (deviceSplits[file.name]!!.canBeModified) {
                                    // Unlike the architecture card, this header always sets every
                                    // modifiable split to the same value, even when only one of
                                    // them is modifiable.
                                    onSelectedChanged(file, densityState != ToggleableState.On)
                                }
                            }
                        }
                    ) {
                        // Density rows use SplitFile's default, enabled = true.
                        densitySplits.forEach { file ->
                            SplitFile(
                                modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
                                checked = selectedSplits.contains(file),
                                onCheckedChange = { checked -> onSelectedChanged(file, checked) },
                                title = { Text(file.displayName) },
                                subtitle = { Text(file.size.toString()) }
                            )
                        }
                    }
                }

                if (languageSplits.isNotEmpty()) {
                    val languageState by remember {
                        derivedStateOf {
                            val selectedCount = languageSplits.count { selectedSplits.contains(it) }
                            when (selectedCount) {
                                0 -> ToggleableState.Off
                                languageSplits.size -> ToggleableState.On
                                else -> ToggleableState.Indeterminate
                            }
                        }
                    }
                    SplitsCard(
                        title = languageFileTypeLabelLambda,
                        subtitle = {
                            Text(
                                stringResource(
                                    R.string.installer_category_device_map_language,
                                    deviceSplits[languageSplits[0].name]?.deviceConfig ?: ""
                                )
                            )
                        },
                        state = languageState,
                        onClick = {
                            languageSplits.forEach { file ->
                                if (deviceSplits[file.name]!!.canBeModified) {
                                    // Follows the same rule as densities: all modifiable language
                                    // splits become selected unless the group is On.
                                    onSelectedChanged(file, languageState != ToggleableState.On)
                                }
                            }
                        }
                    ) {
                        // Language rows also keep the default enabled state.
                        languageSplits.forEach { file ->
                            SplitFile(
                                modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
                                checked = selectedSplits.contains(file),
                                onCheckedChange = { checked -> onSelectedChanged(file, checked) },
                                title = { Text(file.displayName) },
                                subtitle = { Text(file.size.toString()) }
                            )
                        }
                    }
                }

                if (otherSplits.isNotEmpty()) {
                    val otherState by remember {
                        derivedStateOf {
                            val selectedCount = otherSplits.count { selectedSplits.contains(it) }
                            when (selectedCount) {
                                0 -> ToggleableState.Off
                                otherSplits.size -> ToggleableState.On
                                else -> ToggleableState.Indeterminate
                            }
                        }
                    }
                    // The header of this card follows the architecture rule: a single modifiable
                    // file is flipped alone, and more than one move together. This card has no
                    // subtitle.
                    SplitsCard(
                        title = otherFileTypeLabelLambda,
                        state = otherState,
                        onClick = {
                            val selectable = otherSplits.filter { deviceSplits[it.name]!!.canBeModified }
                            if (selectable.size == 1) {
                                onSelectedChanged(selectable[0], !selectedSplits.contains(selectable[0]))
                            } else {
                                selectable.forEach {
                                    onSelectedChanged(it, otherState != ToggleableState.On)
                                }
                            }
                        },
                        enabled = if (otherSplits.size <= 1) {
                            // With a single file, the header is enabled only when that file can be
                            // modified. With more files, the header stays enabled even if none can
                            // be modified, and a click then changes nothing.
                            deviceSplits[otherSplits[0].name]!!.canBeModified
                        } else {
                            true
                        }
                    ) {
                        otherSplits.forEach { file ->
                            SplitFile(
                                modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
                                checked = selectedSplits.contains(file),
                                onCheckedChange = { checked -> onSelectedChanged(file, checked) },
                                title = { Text(file.displayName) },
                                subtitle = { Text(file.size.toString()) },
                                enabled = deviceSplits[file.name]!!.canBeModified
                            )
                        }
                    }
                }
            }
        }
    } else {
        // States before parsing succeeds: a loading indicator with the parsing text, or an error
        // icon with the error message.
        Column(
            modifier = modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (installState is InstallState.PackageLoading) {
                LoadingIndicator(modifier = Modifier.size(72.dp))
                Text(
                    text = stringResource(R.string.installer_status_parsing),
                    style = MaterialTheme.typography.titleLarge
                )
            } else if (installState is InstallState.PackageError) {
                Icon(
                    painter = painterResource(R.drawable.ic_error),
                    contentDescription = null,
                    modifier = Modifier.size(72.dp),
                    tint = MaterialTheme.colorScheme.error
                )
                Text(
                    text = stringResource(R.string.installer_status_decrypting_failure),
                    style = MaterialTheme.typography.titleLarge
                )
                // The state's error string, centered and capped at 600dp wide.
                Text(
                    text = installState.error,
                    modifier = Modifier
                        .widthIn(max = 600.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

/**
 * A card that groups the splits of one category.
 *
 * @param title The name of the split category
 * @param subtitle An optional subtitle providing additional context
 * about the category
 */
@Composable
fun SplitsCard(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    subtitle: @Composable (() -> Unit)? = null,
    state: ToggleableState,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // The card is a header row followed by a custom layout that indents the children and draws
    // connector lines to them.
    Surface(
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
        content = {
            Column(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)
            ) {
                // Tri-state checkbox + title
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The header checkbox only reports clicks. Its new state comes back through
                    // state, which the caller computes from the selections.
                    TvAwareTriStateCheckbox(
                        state = state,
                        onClick = onClick,
                        enabled = enabled
                    )
                    Column {
                        CompositionLocalProvider(
                            LocalTextStyle provides MaterialTheme.typography.titleMedium,
                            content = title
                        )

                        // Subtitle
                        if (subtitle != null) {
                            // The subtitle is optional, and the card for other files passes none.
                            CompositionLocalProvider(
                                LocalTextStyle provides MaterialTheme.typography.bodySmall,
                                content = subtitle
                            )
                        }
                    }
                }

                val lineColor = MaterialTheme.colorScheme.outline
                // The layout writes this list during placement and drawing reads it. Because it is
                // a snapshot list, a placement pass that moves the children also redraws the lines
                // to match.
                val itemCenters = remember { mutableStateListOf<Float>() }
                // Lays the items out in an indented column and records their vertical
                // centers, which drawBehind uses to connect them with lines
                val measurePolicy = remember {
                    object : MeasurePolicy {
                        override fun MeasureScope.measure(
                            measurables: List<Measurable>,
                            constraints: Constraints
                        ): MeasureResult {
                            // Every child is shifted right by the indent. minWidth drops to 0 and
                            // maxWidth loses the indent, but never goes below 0. For example, at a
                            // density of 2.625, 40dp is 105px, so a 360px card gives children at
                            // most 255px.
                            val indent = 40.dp.roundToPx()
                            val childConstraints = constraints.copy(
                                minWidth = 0,
                                maxWidth = (constraints.maxWidth - indent).coerceAtLeast(0)
                            )
                            val placeables = measurables.map { it.measure(childConstraints) }
                            // The layout is exactly as tall as the children stacked with no gaps,
                            // and as wide as the maximum width offered.
                            val height = placeables.sumOf { it.height }
                            return layout(constraints.maxWidth, height) {
                                // The centers are rebuilt on every placement pass, so a removed or
                                // resized child leaves no old line behind.
                                itemCenters.clear()
                                var y = 0
                                placeables.forEach { placeable ->
                                    placeable.placeRelative(indent, y)
                                    // For example, children 48px and 56px tall are placed at y 0
                                    // and 48, which gives centers at 24 and 76.
                                    itemCenters.add(y + placeable.height / 2f)
                                    y += placeable.height
                                }
                            }
                        }
                    }
                }
                // The caller's modifier is applied here, to the child area, not to the Surface.
                Layout(
                    content = content,
                    modifier = modifier
                        .fillMaxWidth()
                        .drawBehind {
                            // The vertical line runs at x = 24dp from the top to the last center,
                            // so with centers 24 and 76 it ends at y 76. Stroke widths are 4
                            // pixels, not dp.
                            val lineX = 24.dp.toPx()
                            drawLine(
                                color = lineColor,
                                start = Offset(lineX, 0f),
                                end = Offset(lineX, itemCenters.last()),
                                strokeWidth = 4f,
                                cap = StrokeCap.Round
                            )
                            // Each child gets a horizontal stub from the vertical line to x =
                            // 40dp, the indent at which the children start.
                            for (centerY in itemCenters) {
                                drawLine(
                                    color = lineColor,
                                    start = Offset(lineX, centerY),
                                    end = Offset(40.dp.toPx(), centerY),
                                    strokeWidth = 4f,
                                    cap = StrokeCap.Round
                                )
                            }
                        },
                    measurePolicy = measurePolicy
                )
            }
        }
    )
}

/**
 * One split row. The whole row toggles, and the checkbox shares the row's interactionSource, so a
 * press anywhere on the row shows on the checkbox.
 */
@Composable
fun SplitFile(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The row has no indication of its own, so only the checkbox shows press feedback. enabled =
    // false disables both the row and the checkbox.
    Row(
        modifier = modifier.toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onValueChange = onCheckedChange
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // requiredSize keeps the checkbox at exactly 24dp, whatever constraints the Row passes in.
        TvAwareCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.requiredSize(24.dp),
            enabled = enabled,
            interactionSource = interactionSource
        )
        // Weight 1 gives the title all the space left after the checkbox and the subtitle.
        Box(modifier = Modifier.weight(1f)) {
            CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyMedium) {
                title()
            }
        }
        // The subtitle is drawn in the small label style and the outline colour.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.labelSmall,
            LocalContentColor provides MaterialTheme.colorScheme.outline
        ) {
            subtitle()
        }
    }
}

/**
 * Shows the app icon and label, the install progress or result with its actions,
 * and optionally a notice with an action for installs that take long.
 */
@Composable
fun InstallerInstallContent(
    modifier: Modifier = Modifier,
    installState: InstallState,
    packageInfo: PackageInfoBase?,
    showLongInstallNotice: Boolean,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onRetryNonRoot: () -> Unit,
    onCancel: () -> Unit
) {
    // The column centers its content vertically, so short status blocks sit in the middle of the
    // screen.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without packageInfo, the icon and label are skipped and only the status and actions
        // show. InstallerContent passes its appInfo, which stays null until it has seen a
        // PackageSuccess.
        if (packageInfo != null) {
            val placeholder = circleSurfaceLambda
            val context = LocalContext.current

            // There is no preview check here. A null iconFileName gives a null model, and both the
            // loading and error slots draw the circle placeholder.
            SubcomposeAsyncImage(
                model = packageInfo.iconFileName?.let { iconFileName -> File(context.filesDir, iconFileName) },
                contentDescription = null,
                modifier = Modifier.size(72.dp),
                loading = {
                    placeholder()
                },
                error = {
                    placeholder()
                }
            )

            Text(
                text = packageInfo.label,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
        }

        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodyLarge.copy(
                textAlign = TextAlign.Center
            )
        ) {
            // Only the five states listed here draw anything. Any other state, PackageSuccess for
            // example, adds nothing to this block.
            when (installState) {
                is InstallState.InstallPreparing -> {
                    Text(stringResource(R.string.installer_status_preparing))
                    LinearProgressIndicator()
                }

                is InstallState.InstallProgress -> {
                    Text(stringResource(R.string.installer_status_copying_obb, installState.percent))
                    // The percent drives both the text and the bar: 45 fills 0.45 of the bar.
                    LinearProgressIndicator(progress = { installState.percent / 100f })
                }

                is InstallState.Installing -> {
                    Text(stringResource(R.string.installer_status_installing))
                    LinearProgressIndicator()
                }

                is InstallState.InstallSuccess -> {
                    Text(stringResource(R.string.installer_status_install_success))
                    Column(
                        modifier = Modifier
                            .widthIn(max = 600.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // As with the install button, focus goes to the first action once, so a
                        // D-pad lands on it.
                        val focusRequester = remember { FocusRequester() }
                        LaunchedEffect(Unit) {
                            focusRequester.requestFocus()
                        }
                        // Open calls onOpen, which launches the installed package. Close calls
                        // onDismiss, which InstallerScreen wires to onBack.
                        TvAwareButton(
                            onClick = onOpen,
                            modifier = Modifier
                                .focusRequester(focusRequester)
                                .fillMaxWidth(),
                            content = openButtonLambda
                        )
                        TvAwareFilledTonalButton(
                            onClick = onDismiss,
                            modifier = Modifier.fillMaxWidth(),
                            content = successCloseButtonLambda
                        )
                    }
                }

                is InstallState.InstallFailed -> {
                    Text(
                        text = stringResource(R.string.installer_status_install_error),
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Shows the state's error string under the heading, capped at 600dp wide.
                    Text(
                        text = installState.error,
                        modifier = Modifier
                            .widthIn(max = 600.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Column(
                        modifier = Modifier
                            .widthIn(max = 600.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Same focus request as on the success screen, aimed at the first failure
                        // action.
                        val focusRequester = remember { FocusRequester() }
                        LaunchedEffect(Unit) {
                            focusRequester.requestFocus()
                        }
                        TvAwareButton(
                            onClick = onRetry,
                            modifier = Modifier
                                .focusRequester(focusRequester)
                                .fillMaxWidth(),
                            content = tryAgainButtonLambda
                        )
                        // This extra button appears only when the state asks for it.
                        // InstallerContent wires it to store InstallMethod.Normal, emit a retry
                        // and reset the view model.
                        if (installState.shouldShowNonrootInstallerSwitch) {
                            TvAwareButton(
                                onClick = onRetryNonRoot,
                                modifier = Modifier.fillMaxWidth(),
                                content = tryAgainNonRootButtonLambda
                            )
                        }
                        TvAwareFilledTonalButton(
                            onClick = onDismiss,
                            modifier = Modifier.fillMaxWidth(),
                            content = failureCloseButtonLambda
                        )
                    }
                }

                else -> {}
            }
        }

        // The notice is not tied to installState: it shows whenever the caller's flag is true,
        // with a cancel action styled as an error container.
        if (showLongInstallNotice) {
            Text(
                text = stringResource(R.string.installer_longtimemessage),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            TvAwareFilledTonalButton(
                onClick = onCancel,
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer
                ),
                content = longInstallTryAgainButtonLambda
            )
        }
    }
}

/**
 * Each preview below wraps a prepared content lambda in AppTheme and renders for every
 * configuration that ThemePreviews declares.
 */
@ThemePreviews
@Composable
fun InstallerScreen_NoStoragePermissions_Preview() {
    AppTheme(content = noStoragePermissionsPreviewLambda)
}

@ThemePreviews
@Composable
fun InstallerScreen_NoInstallPermissions_Preview() {
    AppTheme(content = noInstallPermissionsPreviewLambda)
}

@ThemePreviews
@Composable
fun InstallerScreen_PackageParsing_Preview() {
    AppTheme(content = packageParsingPreviewLambda)
}

@ThemePreviews
@Composable
fun InstallerScreen_PackageFailed_Preview() {
    AppTheme(content = packageFailedPreviewLambda)
}

@ThemePreviews
@Composable
fun InstallerScreen_PackageSuccessApk_Preview() {
    AppTheme(content = packageSuccessApkPreviewLambda)
}

@ThemePreviews
@Composable
fun InstallerScreen_PackageSuccessApkmPartial_Preview() {
    AppTheme(content = packageSuccessApkmPartialPreviewLambda)
}

@ThemePreviews
@Composable
fun InstallerScreen_PackageSuccessApkmFull_Preview() {
    AppTheme(content = packageSuccessApkmFullPreviewLambda)
}

@ThemePreviews
@Composable
fun InstallerScreen_InstallPreparing_Preview() {
    AppTheme(content = installPreparingPreviewLambda)
}

@ThemePreviews
@Composable
fun InstallerScreen_InstallCopyingObb_Preview() {
    AppTheme(content = installCopyingObbPreviewLambda)
}

@ThemePreviews
@Composable
fun InstallerScreen_InstallFailed_Preview() {
    AppTheme(content = installFailedPreviewLambda)
}

@ThemePreviews
@Composable
fun InstallerScreen_InstallFailed_ShizukuRoot_Preview() {
    AppTheme(content = installFailedShizukuRootPreviewLambda)
}

@ThemePreviews
@Composable
fun InstallerScreen_InstallSuccess_Preview() {
    AppTheme(content = installSuccessPreviewLambda)
}
