@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)

package com.syravio.presentation.installer

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.ads.AdState
import coil3.compose.SubcomposeAsyncImage
import com.syravio.helper.prod.R
import app.helper.FileSize
import helper.PackageHelper
import app.helper.Quadruple
import java.io.File
import app.packagefile.ArchitectureSplit
import app.packagefile.BasePackageFile
import app.packagefile.DensitySplit
import app.packagefile.LanguagePackageFile
import app.packagefile.PackageFile
import app.packageinfo.ApkmPackageInfo
import app.packageinfo.AppInfo
import app.packageinfo.InfoBase
import app.packageinfo.InstallStatus
import app.packageinfo.MultiPackageInfo
import app.ui.palette.AppTheme
import palette.ExtendedTheme
import widget.AdBanner
import widget.LargeFlexibleIconTopAppBar
import widget.SubscriptionCard
import widget.ThemePreviews
import widget.TvAwareButton
import widget.TvAwareCheckbox
import widget.TvAwareExtendedFloatingActionButton
import widget.TvAwareFilledTonalButton
import widget.TvAwareFocusableListItem
import widget.TvAwareIconButton
import widget.TvAwareTriStateCheckbox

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
        add(BasePackageFile(name = "base.apk", fileSize = FileSize(10000L)))
        addAll(ArchitectureSplit.Architecture.entries.map {
            ArchitectureSplit(
                name = "split_config.${it.splitName}.apk",
                fileSize = FileSize(5000L),
                architecture = it
            )
        })
        addAll(DensitySplit.Dpi.entries.map {
            DensitySplit(
                name = "split_config.${it.name}.apk",
                fileSize = FileSize(3000L),
                dpi = it
            )
        })
        add(
            LanguagePackageFile(
                name = "split_config.en.apk",
                fileSize = FileSize(1000L),
                language = LanguagePackageFile.LanguageCode("en")
            )
        )
    },
    ArchitectureSplit.Architecture.entries,
    DensitySplit.Dpi.entries,
    listOf(LanguagePackageFile.LanguageCode("en")),
    InstallStatus.Verified(true)
)

@Composable
fun InstallerScreen(
    modifier: Modifier = Modifier,
    showDebugPreview: Boolean,
    showAd: Boolean,
    installState: InstallState,
    packageInfo: InfoBase?,
    onBack: () -> Unit,
    onHelp: () -> Unit,
    splitList: SnapshotStateList<PackageFile>,
    onSplitSelectedChanged: (PackageFile, Boolean) -> Unit,
    countdown: () -> Int?,
    rewardedAdState: AdState,
    onInstallClick: () -> Unit,
    showSubscriptionBanner: Boolean,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onDone: () -> Unit,
    onOpen: () -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    scrollState: ScrollState = rememberScrollState()
) {
    // Collapses the large top bar as the package content scrolls; the same behavior is reset when
    // a terminal state is shown.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val isPreview = LocalInspectionMode.current
    val context = LocalContext.current
    Scaffold(
        modifier = modifier,
        topBar = {
            when (installState) {
                is InstallState.PackageSuccess -> {
                    // Shown only once the package has been parsed, so the icon and label come from
                    // the parsed package info.
                    LargeFlexibleIconTopAppBar(
                        navigationIcon = {
                            val placeholder = InstallerComposables.imagePlaceholder
                            var file: File? = null
                            if (!isPreview) {
                                // Inside preview mode the file stays null, so the image request
                                // never touches the app's files directory. Both the loading and
                                // error slots draw the placeholder, so a missing summary or an
                                // unreadable file still shows it.
                                file = installState.packageInfo.summary?.let { summary ->
                                    File(context.filesDir, summary)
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
                                text = installState.packageInfo.label,
                                textAlign = TextAlign.Center,
                            )
                        },
                        actions = {
                            if (!isTerminalState(installState)) {
                                // The back action is hidden while isTerminalState reports true,
                                // leaving the result screen's own buttons as the way out.
                                TvAwareIconButton(
                                    onClick = onBack,
                                    content = InstallerComposables.installerActionIcon
                                )
                            }
                        },
                        scrollBehavior = scrollBehavior
                    )
                }

                else -> {
                    CenterAlignedTopAppBar(
                        title = InstallerComposables.installerTitle,
                        navigationIcon = {
                            if (!isTerminalState(installState)) {
                                TvAwareIconButton(
                                    onClick = onBack,
                                    content = InstallerComposables.installerNavigationIcon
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
                // The banner takes the start, end and bottom safe-drawing insets itself, so it
                // clears the navigation bar and display cutouts.
                AdBanner(
                    adCode = stringResource(R.string.ad_installer),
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
                snackbar = InstallerComposables.snackbarLambda
            )
        },
        floatingActionButton = {
            if (installState is InstallState.PackageSuccess && installState.isFullInfoEnabled()) {
                // The focus requester survives recomposition, so each SideEffect below targets the
                // same button.
                val focusRequester = remember { FocusRequester() }
                // SideEffect runs after every successful recomposition, so focus keeps going back
                // to the install button while it is shown. This lets a D-pad land on it without
                // extra navigation.
                SideEffect {
                    focusRequester.requestFocus()
                }
                TvAwareExtendedFloatingActionButton(
                    text = {
                        val timeout = countdown()
                        when {
                            // A running countdown takes priority over both install labels.
                            timeout != null -> {
                                Text(
                                    stringResource(R.string.installer_timeout_button, timeout)
                                )
                            }

                            // The ad-specific label appears only when a rewarded ad is in stock
                            // and no countdown is running.
                            rewardedAdState is AdState.InStock -> {
                                Text(stringResource(R.string.installer_button_install_ads))
                            }

                            else -> {
                                Text(stringResource(R.string.installer_button_install))
                            }
                        }
                    },
                    icon = InstallerComposables.primaryButtonIcon,
                    onClick = onInstallClick,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .semantics {
                            contentDescription = "buttonInstall"
                        },
                    expanded = true,
                    containerColor = MaterialTheme.colorScheme.primary
                )
            }
        },
        content = { paddingValues ->
            if (isTerminalState(installState)) {
                // Keyed on scrollState, this runs once when the terminal branch enters
                // composition. It puts the scroll back to the top, so switching back to package
                // content does not start mid-list.
                LaunchedEffect(scrollState) {
                    scrollState.scrollTo(0)
                }
                // This runs on every recomposition of the terminal branch. It keeps the top bar
                // fully expanded, since no scrollable content remains to restore it.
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
                    showDebugPreview = showSubscriptionBanner,
                    onRetry = onOpen,
                    onDismiss = onBack,
                    onOpen = onRetry,
                    onDone = onDone,
                    onHelp = onCancel
                )
            } else {
                // Modifier order matters here. nestedScroll comes first so the top bar sees scroll
                // deltas before the content does. The scaffold padding is applied outside
                // verticalScroll so the viewport stays inside the bars. The 64dp bottom padding
                // sits inside the scrolled content, leaving room past the last card for the
                // floating button.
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
                    showSubscriptionBanner = showDebugPreview,
                    onSubscribe = onHelp
                )
            }
        }
    )
}

/**
 * Explains that storage access is needed and offers a button to the settings screen; the back
 * action is left to the caller.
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
                title = InstallerComposables.storagePermissionTitle,
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = InstallerComposables.storagePermissionBackIcon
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
            // widthIn before fillMaxWidth caps the text at 600dp on wide screens and fills the
            // width on narrow ones.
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
                content = InstallerComposables.storagePermissionButtonLabel
            )
        }
    }
}

/**
 * Same layout as the storage screen, but for the install permission.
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
                title = InstallerComposables.installPermissionTitle,
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = InstallerComposables.installPermissionBackIcon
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
                content = InstallerComposables.installPermissionButtonLabel
            )
        }
    }
}

/**
 * Renders the parsed package: a verification notice, an optional subscription card, summary rows,
 * and for multi-file packages one checkable card per split category. Loading and error states get
 * a centered status instead.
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
            // While full info is not yet enabled, a verifying notice with an indeterminate bar is
            // shown. The install button only appears once this becomes true.
            if (!installState.isFullInfoEnabled()) {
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

            val packageInfo = installState.packageInfo
            Column(
                modifier = Modifier.clip(MaterialTheme.shapes.large),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Shared by all summary rows so they use one container color. Their small shapes
                // inside the clipped large column give a grouped look.
                val colors = ListItemDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
                )
                TvAwareFocusableListItem(
                    headlineContent = InstallerComposables.sizeHeadline,
                    supportingContent = {
                        val sizeText by remember {
                            // The lambda reads selectedSplits, which is snapshot state, so the
                            // total is recomputed only when the selection changes and not on every
                            // recomposition. For example, selecting a 10000-byte base and a
                            // 5000-byte split formats a 15000-byte total. A single-file package
                            // always shows its own size.
                            derivedStateOf {
                                if (packageInfo is MultiPackageInfo) {
                                    var total = FileSize.zero
                                    for (file in selectedSplits) {
                                        total += file.fileSize
                                    }
                                    total.format()
                                } else {
                                    packageInfo.size.format()
                                }
                            }
                        }
                        Text(sizeText)
                    },
                    leadingContent = InstallerComposables.sizeIcon,
                    colors = colors,
                    shape = MaterialTheme.shapes.extraSmall
                )
                TvAwareFocusableListItem(
                    headlineContent = InstallerComposables.versionHeadline,
                    supportingContent = {
                        val installedVersion = remember(packageInfo.packageName) {
                            // Keyed on packageName, so the installed-version lookup runs once per
                            // package and not on every recomposition. On null, only the package's
                            // own version is shown.
                            PackageHelper.getInstalledVersion(context, packageInfo.packageName)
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
                    leadingContent = InstallerComposables.versionIcon,
                    colors = colors,
                    shape = MaterialTheme.shapes.extraSmall
                )
                TvAwareFocusableListItem(
                    headlineContent = InstallerComposables.packageNameHeadline,
                    supportingContent = {
                        Text(packageInfo.packageName)
                    },
                    leadingContent = InstallerComposables.packageNameIcon,
                    colors = colors,
                    shape = MaterialTheme.shapes.extraSmall
                )
                // Only ApkmPackageInfo has a verification status. While it is Unverified, the text
                // says so and a spinner runs in the trailing slot.
                if (packageInfo is ApkmPackageInfo) {
                    TvAwareFocusableListItem(
                        headlineContent = InstallerComposables.verificationHeadline,
                        supportingContent = {
                            when (val status = packageInfo.installStatus) {
                                is InstallStatus.Unverified -> {
                                    Text(stringResource(R.string.filedetails_verification_not_verified))
                                }

                                is InstallStatus.Verified -> {
                                    Text(
                                        stringResource(
                                            if (status.verified) R.string.filedetails_verification_safe
                                            else R.string.filedetails_verification_not_safe
                                        )
                                    )
                                }
                            }
                        },
                        leadingContent = InstallerComposables.verificationIcon,
                        trailingContent = {
                            when (val status = packageInfo.installStatus) {
                                is InstallStatus.Unverified -> {
                                    // Stroke takes pixels, so the 3dp width is converted with the
                                    // current density.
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

                                is InstallStatus.Verified -> {
                                    Icon(
                                        painter = painterResource(
                                            if (status.verified) R.drawable.ic_check else R.drawable.ic_close
                                        ),
                                        contentDescription = stringResource(R.string.filedetails_verification_title),
                                        modifier = Modifier.size(24.dp),
                                        tint = if (status.verified) {
                                            // A check icon with the success color marks a verified
                                            // package; an error-tinted cross marks one that failed
                                            // verification.
                                            ExtendedTheme.colors.success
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
                // Maps each device split by its file name. The category cards look up split files
                // by PackageFile.name, so both sides must use the same file name.
                val deviceSplits = remember(packageInfo, context) {
                    packageInfo.deviceSplits(context).associateBy { it.file.name }
                }
                // Splits are grouped once per fileList. Sorting by name first gives a stable order
                // inside each card. Anything that is not an architecture, density or language
                // split goes to the other card.
                val (architectureSplits, densitySplits, languageSplits, otherSplits) = remember(packageInfo.fileList) {
                    val architectures = mutableListOf<PackageFile>()
                    val densities = mutableListOf<PackageFile>()
                    val languages = mutableListOf<PackageFile>()
                    val others = mutableListOf<PackageFile>()
                    for (file in packageInfo.fileList.sortedBy { it.name }) {
                        when (file) {
                            is ArchitectureSplit -> architectures.add(file)
                            is DensitySplit -> densities.add(file)
                            is LanguagePackageFile -> languages.add(file)
                            else -> others.add(file)
                        }
                    }
                    Quadruple(architectures, densities, languages, others)
                }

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

                // Each category card is emitted only for a non-empty list. This guard is what
                // makes the [0] index below and the last() call in SplitsCard safe to reach.
                if (architectureSplits.isNotEmpty()) {
                    val architectureState by remember {
                        derivedStateOf {
                            // Derives the tri-state value from how many of the category's splits
                            // are selected. For 3 splits: 0 gives Off, 3 gives On, and 1 or 2 give
                            // Indeterminate. Since it reads selectedSplits, it updates whenever
                            // the selection changes.
                            val selectedCount = architectureSplits.count { selectedSplits.contains(it) }
                            when (selectedCount) {
                                0 -> ToggleableState.Off
                                architectureSplits.size -> ToggleableState.On
                                else -> ToggleableState.Indeterminate
                            }
                        }
                    }
                    // The subtitle shows the stored description of the category's first split, or
                    // an empty argument when that split has no entry in deviceSplits.
                    SplitsCard(
                        title = InstallerComposables.architectureTitle,
                        subtitle = {
                            Text(
                                stringResource(
                                    R.string.installer_category_device_map_architecture,
                                    deviceSplits[architectureSplits[0].name]?.description ?: ""
                                )
                            )
                        },
                        state = architectureState,
                        onClick = {
                            val selectable = architectureSplits.filter { deviceSplits[it.name]!!.selectable }
                            if (selectable.size == 1) {
                                // With exactly one selectable architecture, that split is flipped
                                // on its own state. Under the rule in the else branch, a lone
                                // selected split next to unselectable ones reads Indeterminate and
                                // would be set to selected again, so it could never be cleared.
                                onSelectedChanged(selectable[0], !selectedSplits.contains(selectable[0]))
                            } else {
                                // Otherwise, every selectable split is set to the same value: all
                                // selected unless the card is already On, in which case all are
                                // cleared. Unselectable splits are never changed by the card
                                // checkbox.
                                selectable.forEach {
                                    onSelectedChanged(it, architectureState != ToggleableState.On)
                                }
                            }
                        }
                    ) {
                        // The !! below requires every architecture split to have an entry in
                        // deviceSplits under its file name.
                        architectureSplits.forEach { file ->
                            SplitFile(
                                modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
                                checked = selectedSplits.contains(file),
                                onCheckedChange = { checked -> onSelectedChanged(file, checked) },
                                title = { Text(file.displayName) },
                                subtitle = { Text(file.fileSize.format()) },
                                enabled = deviceSplits[file.name]!!.selectable
                            )
                        }
                    }
                }

                // Same tri-state rule as the architecture card.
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
                        title = InstallerComposables.densityTitle,
                        subtitle = {
                            Text(
                                stringResource(
                                    R.string.installer_category_device_map_dpi,
                                    deviceSplits[densitySplits[0].name]?.description ?: ""
                                )
                            )
                        },
                        state = densityState,
                        onClick = {
                            densitySplits.forEach { file ->
                                if (deviceSplits[file.name]!!.selectable) {
                                    // The card checkbox only changes selectable densities. Here
                                    // the state is read at click time, so a card that is On clears
                                    // them and any other state selects them.
                                    onSelectedChanged(file, densityState != ToggleableState.On)
                                }
                            }
                        }
                    ) {
                        densitySplits.forEach { file ->
                            SplitFile(
                                modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
                                checked = selectedSplits.contains(file),
                                onCheckedChange = { checked -> onSelectedChanged(file, checked) },
                                title = { Text(file.displayName) },
                                subtitle = { Text(file.fileSize.format()) }
                            )
                        }
                    }
                }

                // Same tri-state rule as the architecture card, applied to language splits.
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
                        title = InstallerComposables.languageTitle,
                        subtitle = {
                            Text(
                                stringResource(
                                    R.string.installer_category_device_map_language,
                                    deviceSplits[languageSplits[0].name]?.description ?: ""
                                )
                            )
                        },
                        state = languageState,
                        onClick = {
                            languageSplits.forEach { file ->
                                if (deviceSplits[file.name]!!.selectable) {
                                    // As with densities, only splits marked selectable in
                                    // deviceSplits are changed by the card checkbox.
                                    onSelectedChanged(file, languageState != ToggleableState.On)
                                }
                            }
                        }
                    ) {
                        languageSplits.forEach { file ->
                            SplitFile(
                                modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
                                checked = selectedSplits.contains(file),
                                onCheckedChange = { checked -> onSelectedChanged(file, checked) },
                                title = { Text(file.displayName) },
                                subtitle = { Text(file.fileSize.format()) }
                            )
                        }
                    }
                }

                // Same tri-state rule, applied to splits that fit no other category.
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
                    SplitsCard(
                        title = InstallerComposables.otherSplitsTitle,
                        state = otherState,
                        onClick = {
                            val selectable = otherSplits.filter { deviceSplits[it.name]!!.selectable }
                            if (selectable.size == 1) {
                                // Same single-selectable flip as the architecture card, for the
                                // same reason.
                                onSelectedChanged(selectable[0], !selectedSplits.contains(selectable[0]))
                            } else {
                                selectable.forEach {
                                    onSelectedChanged(it, otherState != ToggleableState.On)
                                }
                            }
                        },
                        enabled = if (otherSplits.size <= 1) {
                            // Because the card exists only for a non-empty list, this branch means
                            // exactly one other split. The card checkbox then follows that split's
                            // selectable flag; with two or more splits it stays enabled.
                            deviceSplits[otherSplits[0].name]!!.selectable
                        } else {
                            true
                        }
                    ) {
                        // As with architectures, every other split needs an entry in deviceSplits
                        // under its file name for the !! here.
                        otherSplits.forEach { file ->
                            SplitFile(
                                modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
                                checked = selectedSplits.contains(file),
                                onCheckedChange = { checked -> onSelectedChanged(file, checked) },
                                title = { Text(file.displayName) },
                                subtitle = { Text(file.fileSize.format()) },
                                enabled = deviceSplits[file.name]!!.selectable
                            )
                        }
                    }
                }
            }
        }
    } else {
        Column(
            modifier = modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the loading and error states draw anything here; any other state leaves the
            // column empty.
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
    // Draws a tri-state header for the category, then its rows indented by 40dp. A vertical guide
    // at 24dp is joined by a horizontal tick to the middle of each row.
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
                            CompositionLocalProvider(
                                LocalTextStyle provides MaterialTheme.typography.bodySmall,
                                content = subtitle
                            )
                        }
                    }
                }

                val lineColor = MaterialTheme.colorScheme.outline
                // Vertical centers of the child rows in layout pixels. They are written during
                // placement and read in drawBehind, and since this is snapshot state, new values
                // trigger a redraw.
                val itemCenters = remember { mutableStateListOf<Float>() }
                // Lays the items out in an indented column and records their vertical
                // centers, which drawBehind uses to connect them with lines
                val measurePolicy = remember {
                    // Remembered once per card. It reads the current itemCenters list and touches
                    // no other captured state.
                    object : MeasurePolicy {
                        override fun MeasureScope.measure(
                            measurables: List<Measurable>,
                            constraints: Constraints
                        ): MeasureResult {
                            // The 40dp indent also sets where the horizontal ticks end in
                            // drawBehind, so the two values must stay equal.
                            val indent = 40.dp.roundToPx()
                            // Children get the width left after the indent, and a minimum width of
                            // 0 so they can be narrower. coerceAtLeast keeps the maximum from
                            // going negative when the card is narrower than the indent.
                            val childConstraints = constraints.copy(
                                minWidth = 0,
                                maxWidth = (constraints.maxWidth - indent).coerceAtLeast(0)
                            )
                            val placeables = measurables.map { it.measure(childConstraints) }
                            // Rows are stacked with no gaps. For rows of 48px and 56px, the height
                            // is 104px and the recorded centers are 24 and 76.
                            val height = placeables.sumOf { it.height }
                            return layout(constraints.maxWidth, height) {
                                // Placement can run again without a new measure, so the list is
                                // cleared first. Without this, centers would pile up and duplicate
                                // ticks would be drawn.
                                itemCenters.clear()
                                var y = 0
                                placeables.forEach { placeable ->
                                    placeable.placeRelative(indent, y)
                                    itemCenters.add(y + placeable.height / 2f)
                                    y += placeable.height
                                }
                            }
                        }
                    }
                }
                Layout(
                    content = content,
                    modifier = modifier
                        .fillMaxWidth()
                        .drawBehind {
                            // The guide sits at 24dp, inside the 40dp indent, and runs from the
                            // top to the last row's center, so it ends at that row's tick. last()
                            // needs at least one recorded center, and every caller passes a
                            // non-empty list of rows.
                            val lineX = 24.dp.toPx()
                            drawLine(
                                color = lineColor,
                                start = Offset(lineX, 0f),
                                end = Offset(lineX, itemCenters.last()),
                                strokeWidth = 4f,
                                cap = StrokeCap.Round
                            )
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
 * A split row in which the whole row, not just the checkbox, toggles the selection.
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
    // The row and the checkbox share one interaction source, and the row draws no indication of
    // its own. A tap anywhere on the row therefore shows the press feedback on the checkbox only.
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
        // requiredSize fixes the checkbox at 24dp whatever the incoming constraints are, so every
        // row lines up against the tick drawn to the indent.
        TvAwareCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.requiredSize(24.dp),
            enabled = enabled,
            interactionSource = interactionSource
        )
        // The title takes the remaining width, which pushes the size label to the end of the row.
        Box(modifier = Modifier.weight(1f)) {
            CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyMedium) {
                title()
            }
        }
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
    packageInfo: InfoBase?,
    showDebugPreview: Boolean,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onOpen: () -> Unit,
    onDone: () -> Unit,
    onHelp: () -> Unit
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (packageInfo != null) {
            // Both the loading and error slots use this fallback, so a null summary or a missing
            // file still shows an image.
            val placeholder = InstallerComposables.installImageFallback
            val context = LocalContext.current

            SubcomposeAsyncImage(
                model = packageInfo.summary?.let { summary -> File(context.filesDir, summary) },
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
            // Each in-progress state shows a status line over a progress bar. Success and failure
            // add focused action buttons, and any other state adds nothing.
            when (installState) {
                is InstallState.InstallPreparing -> {
                    Text(stringResource(R.string.installer_status_preparing))
                    LinearProgressIndicator()
                }

                is InstallState.InstallProgress -> {
                    Text(stringResource(R.string.installer_status_copying_obb, installState.percent))
                    // Percent is taken on a 0 to 100 scale and mapped to the bar's 0 to 1 range;
                    // for example, 45 becomes 0.45.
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
                        // As with the install button, focus goes back to the first action after
                        // each recomposition, so a D-pad lands on it.
                        val focusRequester = remember { FocusRequester() }
                        SideEffect {
                            focusRequester.requestFocus()
                        }
                        TvAwareButton(
                            onClick = onRetry,
                            modifier = Modifier
                                .focusRequester(focusRequester)
                                .fillMaxWidth(),
                            content = InstallerComposables.successPrimaryButtonLabel
                        )
                        TvAwareFilledTonalButton(
                            onClick = onDismiss,
                            modifier = Modifier.fillMaxWidth(),
                            content = InstallerComposables.successSecondaryButtonLabel
                        )
                    }
                }

                is InstallState.InstallFailed -> {
                    Text(
                        text = stringResource(R.string.installer_status_install_error),
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = installState.errorMessage,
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
                        // Same repeated focus request as on the success screen, aimed at the first
                        // failure action.
                        val focusRequester = remember { FocusRequester() }
                        SideEffect {
                            focusRequester.requestFocus()
                        }
                        TvAwareButton(
                            onClick = onOpen,
                            modifier = Modifier
                                .focusRequester(focusRequester)
                                .fillMaxWidth(),
                            content = InstallerComposables.failurePrimaryButtonLabel
                        )
                        // The extra action appears only when the failure state asks for it.
                        if (installState.isNonrootSwitchShown) {
                            TvAwareButton(
                                onClick = onDone,
                                modifier = Modifier.fillMaxWidth(),
                                content = InstallerComposables.nonrootSwitchButtonLabel
                            )
                        }
                        TvAwareFilledTonalButton(
                            onClick = onDismiss,
                            modifier = Modifier.fillMaxWidth(),
                            content = InstallerComposables.failureSecondaryButtonLabel
                        )
                    }
                }

                else -> {}
            }
        }

        if (showDebugPreview) {
            Text(
                text = stringResource(R.string.installer_longtimemessage),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            TvAwareFilledTonalButton(
                onClick = onHelp,
                colors = ButtonDefaults.filledTonalButtonColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer
                ),
                content = InstallerComposables.longTimeButtonLabel
            )
        }
    }
}

@ThemePreviews
@Composable
fun InstallerScreen_NoStoragePermissions_Preview() {
    AppTheme(content = InstallerComposables.noStoragePermissionsPreview)
}

@ThemePreviews
@Composable
fun InstallerScreen_NoInstallPermissions_Preview() {
    AppTheme(content = InstallerComposables.noInstallPermissionsPreview)
}

@ThemePreviews
@Composable
fun InstallerScreen_PackageParsing_Preview() {
    AppTheme(content = InstallerComposables.packageParsingPreview)
}

@ThemePreviews
@Composable
fun InstallerScreen_PackageFailed_Preview() {
    AppTheme(content = InstallerComposables.packageFailedPreview)
}

@ThemePreviews
@Composable
fun InstallerScreen_PackageSuccessApk_Preview() {
    AppTheme(content = InstallerComposables.packageSuccessApkPreview)
}

@ThemePreviews
@Composable
fun InstallerScreen_PackageSuccessApkmPartial_Preview() {
    AppTheme(content = InstallerComposables.packageSuccessApkmPartialPreview)
}

@ThemePreviews
@Composable
fun InstallerScreen_PackageSuccessApkmFull_Preview() {
    AppTheme(content = InstallerComposables.packageSuccessApkmFullPreview)
}

@ThemePreviews
@Composable
fun InstallerScreen_InstallPreparing_Preview() {
    AppTheme(content = InstallerComposables.installPreparingPreview)
}

@ThemePreviews
@Composable
fun InstallerScreen_InstallCopingObb_Preview() {
    AppTheme(content = InstallerComposables.installCopingObbPreview)
}

@ThemePreviews
@Composable
fun InstallerScreen_InstallFailed_Preview() {
    AppTheme(content = InstallerComposables.installFailedPreview)
}

@ThemePreviews
@Composable
fun InstallerScreen_InstallFailed_ShizukuRoot_Preview() {
    AppTheme(content = InstallerComposables.installFailedShizukuRootPreview)
}

@ThemePreviews
@Composable
fun InstallerScreen_InstallSuccess_Preview() {
    AppTheme(content = InstallerComposables.installSuccessPreview)
}
