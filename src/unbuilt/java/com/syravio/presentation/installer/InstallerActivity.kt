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
import ads.AdsHelper
import ads.RewardedAdData
import analytics.EventLog
import base.BaseActivity
import app.billing.PremiumManager
import com.TryRoom
import com.syravio.helper.prod.R
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.firebase.analytics.FirebaseAnalytics
import widget.TvAwareButton
import components.TvAwareTextButton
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
import app.packageinfo.InfoBase
import paywall.PaywallHelper
import app.permissions.PermissionState
import permissions.isPermissionMissing
import permissions.rememberInstallPermissionState
import permissions.rememberStoragePermissionState
import installer.InstallReceiver
import app.paywall2.InstallMethod
import settings.Theme
import app.subscription.SubscriptionBottomSheet
import theme.ThemeSystemBars
import app.helper.Logger
import util.launchIntentFor
import java.util.concurrent.atomic.AtomicBoolean

class InstallerActivity : BaseActivity() {
    // The intent extras, together with the APK uri, are handed to the view model as its default arguments
    private val viewModel: InstallerViewModel by viewModels(
        extrasProducer = {
            MutableCreationExtras(defaultViewModelCreationExtras).apply {
                // When the intent carries no extras a new Bundle is used, so the view model always
                // gets a default-args bundle. EXTRA_URI is null when the intent has no data.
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
            ConsentManager.consentInitialized,
            PremiumManager.canUseTvAndWear,
        ) { consentInitialized, canUseTvAndWear ->
            if (!consentInitialized) {
                // combine re-runs this block whenever either flow emits, so the paywall check
                // repeats. Returning only skips this emission.
                return@combine
            }
            if (canUseTvAndWear) {
                return@combine
            }
            if (PaywallHelper.shouldShowPaywall(this@InstallerActivity)) {
                PaywallDialog.newInstance().show(supportFragmentManager, "paywall")
            }
        }.launchIn(lifecycleScope)

        setContent {
            InstallerScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registerReceiver call in onCreate; each created instance registers
        // exactly once.
        unregisterReceiver(installReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so `intent` keeps the original request and the running install
        // is unaffected. A second request only shows this warning.
        Toast.makeText(
            this,
            getString(R.string.installer_warning_conflicting),
            Toast.LENGTH_SHORT,
        ).show()
    }

    @Composable
    private fun InstallerScreen() {
        val materialYouColors by ConfigurationStore.materialYou.flow.collectAsState(
            initial = false,
        )
        val themeMode by ConfigurationStore.theme.flow.collectAsState(
            initial = Theme.defaultTheme(),
        )

        // AUTO follows the system setting and re-evaluates when it changes; DARK and LIGHT ignore
        // it.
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

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun InstallerContent() {
        // Installation state management
        val installState by viewModel.installState.collectAsStateWithLifecycle()
        val showAds by AdsHelper.showAds.collectAsStateWithLifecycle()
        val isPremium by PremiumManager.isPremium.collectAsStateWithLifecycle()
        var rewardedAd by retain { mutableStateOf<RewardedAdData>(RewardedAdData.None) }

        // Keyed on showAds, so an ad is loaded each time showAds turns true and never while it is
        // false.
        LaunchedEffect(showAds) {
            if (showAds) {
                AdsHelper.loadRewardedAd(this@InstallerActivity)
            }
        }

        // Reload the rewarded ad whenever a retry is requested
        LaunchedEffect(true) {
            // Nothing reads the rewarded ad until retryFlow emits; until then rewardedAd stays
            // None and the primary action installs at once. collectLatest cancels the previous
            // inner collect on each retry and restarts it. Because retryFlow replays one value and
            // drops the oldest, tryEmit never fails and a late collector still sees the last
            // retry.
            retryFlow.collectLatest {
                AdsHelper.rewardedAd.collect { rewardedAd = it }
            }
        }

        val files = retain { mutableStateListOf<PackageFile>() }

        // The list is refilled in place so the same snapshot list, passed as relatedApps, stays
        // valid and recomposes on change.
        LaunchedEffect(viewModel) {
            viewModel.files.collect {
                files.clear()
                files.addAll(it)
            }
        }

        var appInfo by retain { mutableStateOf<InfoBase?>(null) }

        // appInfo mirrors the latest state, so it becomes null again if a later state has no info.
        LaunchedEffect(installState) {
            appInfo = installState.info
        }

        val snackBarHostState = remember { SnackbarHostState() }

        // Paywall state management
        val paywallState by viewModel.paywallEvents.collectAsStateWithLifecycle(initialValue = null)

        // Keyed on the event value, so an identical event arriving again shows no new snackbar.
        LaunchedEffect(paywallState) {
            paywallState?.let { state ->
                snackBarHostState.showSnackbar(getString(state.messageRes))
            }
        }

        var showSheet by retain { mutableStateOf(false) }

        if (showSheet) {
            SubscriptionBottomSheet(
                onDismissRequest = {
                    showSheet = false
                },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            )
        }

        var showRelaunchDialog by remember { mutableStateOf(false) }

        // The dialog follows isConflicting. Dismissing it only hides it until installState changes
        // again.
        LaunchedEffect(installState) {
            showRelaunchDialog = installState.isConflicting
        }

        if (showRelaunchDialog) {
            AlertDialog(
                onDismissRequest = { showRelaunchDialog = false },
                confirmButton = {
                    TvAwareButton(onClick = {
                        // Restart the installer with the current selections
                        viewModel.cancelSession()
                        val relaunchIntent = intent
                        relaunchIntent.putExtra(EXTRA_SELECTIONS, Selections(viewModel.selections.value))
                        ActivityRelauncher.relaunch(this@InstallerActivity, relaunchIntent)
                    }) {
                        Text(text = stringResource(id = R.string.ok_action))
                    }
                },
                dismissButton = {
                    TvAwareTextButton(onClick = {
                        viewModel.cancelSession()
                        showRelaunchDialog = false
                    }) {
                        Text(text = stringResource(id = R.string.cancel_install_action))
                    }
                },
                title = {
                    Text(text = stringResource(id = R.string.installer_warning_conflicting))
                },
                text = {
                    Text(text = stringResource(id = R.string.warning_cancel_ongoing_installation))
                },
            )
        }

        val installMethod by ConfigurationStore.installMethod.flow.collectAsStateWithLifecycle(
            initialValue = InstallMethod.Normal,
        )

        var showMethodNotice by remember { mutableStateOf(false) }
        var showUnavailableWarning by remember { mutableStateOf(false) }
        var showUnsupportedWarning by remember { mutableStateOf(false) }

        LaunchedEffect(installMethod) {
            // All three flags are recomputed on every method change. Confirming a warning sets the
            // method to Normal, which re-runs this effect.
            showMethodNotice = installMethod.needsNotice()
            showUnavailableWarning = installMethod.isUnavailable()
            showUnsupportedWarning = installMethod.isUnsupported()
        }

        if (showMethodNotice) {
            // onDismissRequest does nothing, so back and outside taps can't close the dialog; only
            // the buttons do. Both buttons mark the notice as seen.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TvAwareButton(onClick = {
                        EventLog.record(111)
                        ConfigurationStore.installMethodNoticeSeen.update(true)
                        showMethodNotice = false
                    }) {
                        Text(text = stringResource(id = R.string.reward_positive))
                    }
                },
                dismissButton = {
                    TvAwareTextButton(onClick = {
                        ConfigurationStore.installMethodNoticeSeen.update(true)
                        showMethodNotice = false
                    }) {
                        Text(text = stringResource(id = R.string.reward_negative))
                    }
                },
                title = {
                    Text(text = stringResource(id = R.string.reward_title))
                },
                text = {
                    Text(text = stringResource(id = R.string.question_install_remaining_warning))
                },
            )
        }

        if (showUnavailableWarning) {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TvAwareButton(onClick = {
                        ConfigurationStore.installMethod.set(InstallMethod.Normal)
                        showUnavailableWarning = false
                    }) {
                        Text(text = stringResource(id = R.string.ok_action))
                    }
                },
                dismissButton = {
                    TvAwareTextButton(onClick = {
                        showUnavailableWarning = false
                    }) {
                        Text(text = stringResource(id = R.string.cancel_install_action))
                    }
                },
                title = {
                    Text(text = stringResource(id = R.string.installer_warning_conflicting))
                },
                text = {
                    Text(text = stringResource(id = R.string.warning_existing_root_installation))
                },
            )
        }

        if (showUnsupportedWarning) {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TvAwareButton(onClick = {
                        ConfigurationStore.installMethod.set(InstallMethod.Normal)
                        showUnsupportedWarning = false
                    }) {
                        Text(text = stringResource(id = R.string.ok_action))
                    }
                },
                dismissButton = {
                    TvAwareTextButton(onClick = {
                        showUnsupportedWarning = false
                    }) {
                        Text(text = stringResource(id = R.string.cancel_install_action))
                    }
                },
                title = {
                    Text(text = stringResource(id = R.string.installer_warning_conflicting))
                },
                text = {
                    Text(text = stringResource(id = R.string.question_install_remaining_warning))
                },
            )
        }

        var isLoading by remember { mutableStateOf(false) }

        LaunchedEffect(viewModel) {
            viewModel.isLoading.collect { isLoading = it }
        }

        val pendingScope = rememberCoroutineScope()
        // null means no countdown is running; otherwise it holds the remaining count from
        // countdownFlow.
        var pendingCount by remember { mutableStateOf<Int?>(null) }

        // Without storage access the install can't go on, so ask for it first
        val storagePermission = rememberStoragePermissionState(
            onPermissionResult = { viewModel.refresh() },
        )
        // Returning here stops composing the rest of the screen. Storage is checked before install
        // permission, so only one permission screen shows at a time. Effects and dialogs composed
        // above keep running.
        if (isPermissionMissing(storagePermission)) {
            StoragePermissionScreen(
                modifier = Modifier.fillMaxSize(),
                onGrantPermission = {
                    reportStoragePermissionFailure(storagePermission)
                },
                onCancelInstall = { finish() },
            )
            return
        }

        val installPermission = rememberInstallPermissionState()
        if (isPermissionMissing(installPermission)) {
            InstallPermissionScreen(
                modifier = Modifier.fillMaxSize(),
                onGrantPermission = {
                    reportInstallPermissionFailure(installPermission)
                },
                onCancelInstall = { finish() },
            )
            return
        }

        CompletionScreen(
            modifier = Modifier.fillMaxSize(),
            premiumState = isPremium,
            currentAppState = installState,
            appDetails = appInfo,
            isAdDisplaying = showAds,
            rewardedAd = rewardedAd,
            isLoading = isLoading,
            onActionPerformed = viewModel::dismissResult,
            scrollState = rememberScrollState(),
            onBackPressed = { finish() },
            onInstallPressed = { showSheet = true },
            handleAction = { fileToSelect, isSelected ->
                handleFileToggle(fileToSelect, isSelected, viewModel)
            },
            activeSelections = { pendingCount },
            onPrimaryAction = primaryAction@{
                // A countdown is already running
                if (pendingCount != null) {
                    return@primaryAction
                }
                // A pending paywall event blocks the install. The snackbar is re-shown on tap
                // because the LaunchedEffect only fires when paywallState changes.
                if (paywallState != null) {
                    pendingScope.launch {
                        paywallState?.let { state ->
                            snackBarHostState.showSnackbar(getString(state.messageRes))
                        }
                    }
                    return@primaryAction
                }
                if (rewardedAd is RewardedAdData.None) {
                    viewModel.install()
                    return@primaryAction
                }
                // The flow is cold, so building it starts no countdown; it runs only where
                // launchIn is called below. onCompletion clears pendingCount either way, but
                // installs only on normal completion (cause == null). A countdown cancelled with
                // lifecycleScope, for example on destroy, never installs.
                val countdown = viewModel.countdownFlow()
                    .onEach { remaining -> pendingCount = remaining }
                    .onCompletion { cause ->
                        pendingCount = null
                        if (cause == null) {
                            viewModel.install()
                        }
                    }
                if (rewardedAd is RewardedAdData.Loading) {
                    // While the ad is still loading, the countdown runs in lifecycleScope instead
                    // of pendingScope. It outlives this composition and is cancelled only with the
                    // activity.
                    countdown.launchIn(lifecycleScope)
                    return@primaryAction
                }
                // A failed ad load does not hold the install back; the ad counter is still
                // advanced.
                if (rewardedAd is RewardedAdData.Failed) {
                    viewModel.install()
                    AdsHelper.increaseCounter()
                    return@primaryAction
                }
                // The reward and the dismissal arrive in separate callbacks. The flag lets
                // dismissal start the countdown only after a reward was earned; closing the ad
                // without a reward leaves the install unstarted.
                val rewardEarned = AtomicBoolean(false)
                // Reached only after None, Loading and Failed were ruled out; the cast throws if
                // any other variant gets here.
                val ad = (rewardedAd as RewardedAdData.InStock).ad
                ad.setImmersiveMode(true)
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        if (rewardEarned.get()) {
                            countdown.launchIn(lifecycleScope)
                        }
                    }
                }
                val rewardListener = OnUserEarnedRewardListener { _ ->
                    rewardEarned.set(true)
                    AdsHelper.increaseCounter()
                    Logger.log(
                        "AdsHelper",
                        "Rewarded ad watched, increasing counter",
                    )
                }
                TryRoom.DianePie()
            },
            onRetry = {
                retryFlow.tryEmit(false)
                viewModel.refresh()
            },
            onRetryWithNormalInstaller = {
                ConfigurationStore.installMethod.set(InstallMethod.Normal)
                retryFlow.tryEmit(false)
                viewModel.refresh()
            },
            onNavigateToApp = {
                appInfo?.packageName?.let { packageName ->
                    val launchIntent = packageManager.launchIntentFor(packageName)
                    // Any exception from startActivity, for example when no activity matches,
                    // keeps the installer open and shows a toast. finish() runs only after a
                    // successful start.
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
            relatedApps = files,
            snackBarHost = snackBarHostState,
        )
    }

    /**
     * isActive true adds the file to the selections and false removes it.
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
     * Failures to launch the request are logged with the message and stack trace, and the user is
     * told no activity was found.
     */
    private fun reportStoragePermissionFailure(permissionState: PermissionState) {
        try {
            permissionState.launchRequest()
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

    private fun reportInstallPermissionFailure(permissionState: PermissionState) {
        try {
            permissionState.launchRequest()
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
         * Key under which intent.data is stored in the view model's default args.
         */
        const val EXTRA_URI = "uri"
        const val EXTRA_SELECTIONS = "selections"

        // Creates an intent to launch this activity for the given path
        fun createIntent(context: Context, path: String): Intent =
            Intent(context, InstallerActivity::class.java).apply { data = path.toUri() }
    }
}
