/*
 * Builds the file explorer UI in Compose. The stateful ExplorerScreen asks for storage access,
 * then wires ExplorerViewModel's flows and actions into the stateless overload. That overload lays
 * out the search bar, the storage and breadcrumb bar, the type filters and the listing. The
 * stateful screen also owns the details sheet and the delete dialog. Per-file read results arrive
 * as InstallResult values in a map filled from the view model's source events; they decide what
 * each row shows and what a click on it does.
 */
package explorer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AppBarWithSearch
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExpandedFullScreenSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSearchBarState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.PremiumManager
import app.config.ConfigurationStore
import app.packageinfo.PackageInfoBase
import app.permissions.isGranted
import app.permissions.rememberStoragePermissionState
import coil3.compose.SubcomposeAsyncImage
import com.syravio.configuration.model.SortMode
import com.syravio.helper.FileFilter
import com.syravio.helper.UpdateHelper
import com.syravio.helper.prod.R
import com.syravio.installer.source.InstallResult
import com.syravio.presentation.installer.InstallerActivity
import java.io.File
import kotlinx.coroutines.launch
import widget.TvAwareButton
import widget.TvAwareCenteredListItem
import widget.TvAwareCheckbox
import widget.TvAwareFilterChip
import widget.TvAwareIconButton
import widget.TvAwareTextButton

/** What the explorer keeps across recompositions: the search bar, its text and the list's scroll. */
@OptIn(ExperimentalMaterial3Api::class)
@Stable
class ExplorerScreenState(
    val searchBarState: SearchBarState,
    val queryState: TextFieldState,
    val listState: LazyListState,
)

/**
 * Each piece is remembered on its own, and the holder is rebuilt only when one of them is a new
 * instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberExplorerScreenState(): ExplorerScreenState {
    val searchBarState = rememberSearchBarState()
    val queryState = rememberTextFieldState()
    val listState = rememberLazyListState()
    return remember(searchBarState, queryState, listState) { ExplorerScreenState(searchBarState, queryState, listState) }
}

/**
 * The explorer: asks for storage access, then lists the package files of the current folder.
 * Back goes up a folder and, at a storage root, to [onBack].
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun ExplorerScreen(modifier: Modifier = Modifier, onBack: () -> Unit) {
    // Until access is granted only the permission screen is shown. The function returns early, so
    // the view model is not obtained before that.
    val permission = rememberStoragePermissionState()
    if (!permission.isGranted) {
        StoragePermissionContent(modifier, onBack, onRequest = permission::requestPermission)
        return
    }

    // viewModel() takes the instance from the nearest ViewModelStoreOwner, so the listing's state
    // outlives recomposition and leaving this screen while that owner lives.
    val viewModel: ExplorerViewModel = viewModel()
    val context = LocalContext.current
    val activity = LocalActivity.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Sort mode and the hidden-file setting start from the stored values, so the first frame is
    // already sorted and filtered as saved.
    val sortMode by viewModel.sortModeFlow.collectAsStateWithLifecycle(ConfigurationStore.sortMode.get())
    val showHidden by viewModel.showHiddenFlow.collectAsStateWithLifecycle(ConfigurationStore.showHidden.get())
    // filters, the refresh flag and premium are state flows and need no initial value here;
    // suggestions start empty.
    val filters by viewModel.filtersFlow.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.forceRefreshFlow.collectAsStateWithLifecycle()
    val suggestions by viewModel.suggestions.collectAsStateWithLifecycle(emptyList())
    val premium by PremiumManager.premiumState.collectAsStateWithLifecycle()
    // Seeded once with the results the view model already holds, then kept current by the effect
    // below. remember has no key, so the seed is never taken again.
    val statuses = remember { mutableStateMapOf<String, InstallResult>().apply { putAll(viewModel.installerSources) } }
    // Keyed on the view model, so the collection runs as long as this screen is composed and
    // restarts only for a new instance.
    LaunchedEffect(viewModel) { viewModel.sourceEvents.collect { (name, result) -> statuses[name] = result } }
    val screenState = rememberExplorerScreenState()
    // A non-null value shows the details sheet or the delete dialog. Both use plain remember, so
    // they close when the activity is recreated.
    var details by remember { mutableStateOf<PackageInfoBase?>(null) }
    var deleting by remember { mutableStateOf<PackageInfoBase?>(null) }

    // Composed after MainActivity's handler, so this one receives back first. navigateUp returning
    // false, at a storage root, hands back to onBack.
    BackHandler { if (!viewModel.navigateUp()) onBack() }

    // The stateless overload receives plain values and callbacks. Its back arrow behaves like
    // system back, and its refresh actions ask for a forced refresh.
    ExplorerScreen(
        modifier = modifier,
        onBackClick = { if (!viewModel.navigateUp()) onBack() },
        onPathItemClick = viewModel::navigateTo,
        onExecuteSearchAction = viewModel::search,
        onShowHiddenClick = viewModel::toggleShowHidden,
        onSortModeChange = viewModel::setSortMode,
        onFiltersChange = viewModel::setFilters,
        state = uiState,
        sortMode = sortMode,
        showHidden = showHidden,
        filters = filters,
        suggestions = suggestions,
        refreshItems = { viewModel.refresh(force = true) },
        statuses = statuses,
        onItemClick = { viewModel.navigateTo(it.path) },
        onFileClick = { result ->
            when (result) {
                is InstallResult.Info -> details = result.info
                is InstallResult.PackageError ->
                    Toast.makeText(context, result.getMessage(context), Toast.LENGTH_SHORT).show()
                // A file whose read has given no result yet ignores the click; Pending and Ready
                // info both open the sheet.
                null -> {}
            }
        },
        onDownloadsClick = {
            viewModel.navigateTo(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
            )
        },
        onInstalledAppsClick = {
            context.startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
        },
        isRefreshing = isRefreshing,
        screenState = screenState,
    )

    // Install closes the sheet before starting the installer on the file's path. The ad is shown
    // only without premium.
    details?.let { info ->
        PackageDetailsBottomSheet(
            onDismissRequest = { details = null },
            onOpenSyravioClick = { activity?.let(UpdateHelper::openWebsite) },
            onDeleteFileClick = { deleting = info },
            onCopyData = { copyToClipboard(context, it) },
            onInstallClick = {
                details = null
                context.startActivity(InstallerActivity.createIntent(context, info.path))
            },
            info = info,
            showAd = !premium,
            windowSize = calculateWindowSizeClass(activity!!),
        )
    }

    // Confirming closes both the dialog and the sheet, deletes the file, shows whether that
    // worked, and refreshes without forcing.
    deleting?.let { info ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            icon = deleteIconLambda,
            title = deleteTitleLambda,
            text = { Text(info.fileName) },
            confirmButton = {
                TvAwareTextButton(
                    onClick = {
                        deleting = null
                        details = null
                        val deleted = File(info.path).delete()
                        val message = if (deleted) R.string.file_details_deleted else R.string.file_details_delete_error
                        Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show()
                        viewModel.refresh()
                    },
                    content = yesButtonLambda,
                )
            },
            dismissButton = { TvAwareTextButton(onClick = { deleting = null }, content = noButtonLambda) },
        )
    }
}

/**
 * The copied text also serves as the clip's label.
 */
private fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(ClipboardManager::class.java)
    clipboard?.setPrimaryClip(ClipData.newPlainText(text, text))
    Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
}

/**
 * Back here goes straight to onBack, since no folder has been opened yet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StoragePermissionContent(modifier: Modifier, onBack: () -> Unit, onRequest: () -> Unit) {
    Scaffold(
        modifier = modifier,
        topBar = {
            androidx.compose.material3.TopAppBar(
                title = startBrowseLambda,
                navigationIcon = { TvAwareIconButton(onClick = onBack, content = backArrowIconLambda) },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.installer_storage_permission_needed))
            // onRequest starts the permission request. The listing replaces this screen once
            // permission.isGranted reads true.
            TvAwareButton(onClick = onRequest, content = storagePermissionButtonLambda)
        }
    }
}

/**
 * The explorer's layout: the search bar with back, sort and menu actions, the storages, the
 * breadcrumbs and the type filters above the listing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExplorerScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onPathItemClick: (String) -> Unit,
    onExecuteSearchAction: (String) -> Unit,
    onShowHiddenClick: () -> Unit,
    onSortModeChange: (SortMode) -> Unit,
    onFiltersChange: (List<FileFilter>) -> Unit,
    state: ExplorerUiState,
    sortMode: SortMode,
    showHidden: Boolean,
    filters: List<FileFilter>,
    suggestions: List<String>,
    refreshItems: () -> Unit,
    statuses: SnapshotStateMap<String, InstallResult>,
    onItemClick: (ExplorerItem) -> Unit,
    onFileClick: (InstallResult?) -> Unit,
    onDownloadsClick: () -> Unit,
    onInstalledAppsClick: () -> Unit,
    isRefreshing: Boolean,
    screenState: ExplorerScreenState,
) {
    // Scoped to this composition, so a launched search-bar job is cancelled when the screen
    // leaves.
    val scope = rememberCoroutineScope()
    val searchBarState = screenState.searchBarState
    // Runs the query, then launches CollapseSearchBarContinuation with the bar's state. It serves
    // both the keyboard search action and suggestion clicks.
    val search: (String) -> Unit = { query ->
        onExecuteSearchAction(query)
        scope.launch(block = CollapseSearchBarContinuation(searchBarState))
    }
    // One field lambda serves both the app bar and the expanded search bar, so both edit the same
    // queryState.
    val inputField = @Composable {
        // expanded picks the placeholder and the leading icon: a back button while expanded, a
        // search icon while collapsed.
        val expanded = searchBarState.currentValue == SearchBarValue.Expanded
        SearchBarDefaults.InputField(
            textFieldState = screenState.queryState,
            searchBarState = searchBarState,
            onSearch = search,
            placeholder = if (expanded) searchTitleLambda else browseTitleLambda,
            leadingIcon = if (expanded) {
                {
                    TvAwareIconButton(
                        onClick = { scope.launch(block = CollapseSearchBarNestedContinuation(searchBarState)) },
                        content = backArrowButtonLambda,
                    )
                }
            } else searchIconLambda,
            trailingIcon = if (screenState.queryState.text.isNotEmpty()) {
                {
                    // Shown only while text is typed. Clearing also passes "" to
                    // onExecuteSearchAction as a new query, not just an emptied field.
                    TvAwareIconButton(
                        onClick = {
                            screenState.queryState.clearText()
                            onExecuteSearchAction("")
                        },
                        content = closeIconButtonLambda,
                    )
                }
            } else null,
        )
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            Column {
                // The actions sit on the collapsed bar; the expanded bar is composed separately
                // after the Scaffold.
                AppBarWithSearch(
                    state = searchBarState,
                    inputField = inputField,
                    navigationIcon = { TvAwareIconButton(onClick = onBackClick, content = backArrowIconLambda) },
                    actions = {
                        SortMenu(sortMode, onSortModeChange)
                        MoreMenu(showHidden, onShowHiddenClick, refreshItems)
                    },
                )
                // Location and filters are part of the top bar, so they stay under the search bar
                // and do not scroll with the list.
                LocationBar(state.state, onPathItemClick)
                FilterRow(filters, onFiltersChange)
            }
        },
    ) { padding ->
        val content = Modifier.fillMaxSize().padding(padding)
        // Branches are tried in order: error, then empty folder, then list. An empty Loaded state
        // therefore never reaches the LazyColumn.
        when {
            state is ExplorerUiState.Error -> Column(
                modifier = content.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Retry calls the same refresh as the menu's refresh item.
                Text(stringResource(R.string.explorer_error))
                TvAwareButton(onClick = refreshItems) {
                    refreshIconLambda()
                    refreshTextLambda()
                }
            }
            state is ExplorerUiState.Loaded && state.state.isEmpty -> ExplorerEmptyContent(
                modifier = content,
                onInstalledApps = onInstalledAppsClick,
                onDownloadedApks = onDownloadsClick,
            )
            state is ExplorerUiState.Loaded -> {
                // True only in keyboard input mode with the search bar collapsed; it is passed on
                // to ExplorerItemContent.
                val focusFirst = LocalInputModeManager.current.inputMode == InputMode.Keyboard &&
                    searchBarState.currentValue == SearchBarValue.Collapsed
                // The row content is rebuilt only when the items, the statuses map instance or
                // focusFirst change. Changes inside the map do not rebuild it, and the click
                // callbacks are the ones captured when it was built.
                val itemContent = remember(state.items, statuses, focusFirst) {
                    ExplorerItemContent(state.items, onItemClick, statuses, onFileClick, focusFirst)
                }
                LazyColumn(modifier = content, state = screenState.listState) {
                    // Rows are keyed by path, and LazyColumn requires keys to be unique. Keying
                    // this way makes a row's position and state follow its file when the list is
                    // re-sorted.
                    items(state.items.size, key = { state.items[it].path }) { index ->
                        with(itemContent) { itemContent(index) }
                    }
                }
            }
        }
        // While a refresh runs, the bar is drawn over the top of the content, inset by the
        // Scaffold's padding.
        if (isRefreshing) {
            androidx.compose.material3.LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(padding))
        }
    }

    // Shown only while the bar is expanded. Suggestions are kept by case-insensitive prefix, so an
    // empty query lists them all, and "Wh" keeps "whatsapp".
    ExpandedFullScreenSearchBar(state = searchBarState, inputField = inputField) {
        val typed = screenState.queryState.text.toString()
        suggestions.filter { it.startsWith(typed, ignoreCase = true) }.forEach { suggestion ->
            ListItem(
                headlineContent = { Text(suggestion) },
                leadingContent = searchIconLambda,
                modifier = Modifier.fillMaxWidth().clickable {
                    // The text is set first, so the field already shows the chosen suggestion when
                    // the search runs.
                    screenState.queryState.setTextAndPlaceCursorAtEnd(suggestion)
                    search(suggestion)
                },
            )
        }
    }
}

/**
 * Lists every sort mode in declaration order and marks the current one. Picking a mode closes the
 * menu before reporting it.
 */
@Composable
private fun SortMenu(sortMode: SortMode, onSortModeChange: (SortMode) -> Unit) {
    var open by remember { mutableStateOf(false) }
    TvAwareIconButton(onClick = { open = true }, content = sortIconLambda)
    DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
        SortMode.entries.forEach { mode ->
            DropdownMenuItem(
                text = { Text(stringResource(mode.labelRes)) },
                onClick = {
                    open = false
                    onSortModeChange(mode)
                },
                leadingIcon = if (mode == sortMode) activeIconLambda else null,
            )
        }
    }
}

/**
 * The checkbox has no handler of its own, so a tap on the row is what toggles hidden files through
 * onShowHiddenClick.
 */
@Composable
private fun MoreMenu(showHidden: Boolean, onShowHiddenClick: () -> Unit, refreshItems: () -> Unit) {
    var open by remember { mutableStateOf(false) }
    TvAwareIconButton(onClick = { open = true }, content = moreVertIconLambda)
    DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
        DropdownMenuItem(
            text = showHiddenLambda,
            onClick = {
                open = false
                onShowHiddenClick()
            },
            trailingIcon = { TvAwareCheckbox(checked = showHidden, onCheckedChange = null) },
        )
        // Refresh from the menu uses the same refreshItems as the error screen, which the stateful
        // screen makes a forced refresh.
        DropdownMenuItem(
            text = refreshTextLambda,
            onClick = {
                open = false
                refreshItems()
            },
            leadingIcon = refreshIconLambda,
        )
    }
}

/** The storages to switch between, and the crumbs of the path within the current one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LocationBar(state: ExplorerState, onPathItemClick: (String) -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The storage switch appears only with more than one storage. Selection compares the whole
        // StorageRoot, both name and path.
        if (state.storages.size > 1) {
            SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth()) {
                state.storages.forEachIndexed { index, storage ->
                    SegmentedButton(
                        selected = storage == state.selectedStorage,
                        onClick = { onPathItemClick(storage.path) },
                        shape = SegmentedButtonDefaults.itemShape(index, state.storages.size),
                        icon = { if (storage == state.selectedStorage) activeIconLambda() },
                        label = { Text(storage.name) },
                    )
                }
            }
        }
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An arrow separates consecutive crumbs, and each crumb navigates to its own path.
            state.breadcrumbs.forEachIndexed { index, crumb ->
                if (index > 0) arrowOutwardIconLambda()
                TvAwareTextButton(onClick = { onPathItemClick(crumb.path) }) { Text(crumb.name) }
            }
        }
    }
}

@Composable
private fun FilterRow(filters: List<FileFilter>, onFiltersChange: (List<FileFilter>) -> Unit) {
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Every type is always offered. A click removes a selected type or adds an unselected one:
        // [Apk] with Zip tapped becomes [Apk, Zip], then tapping Apk gives [Zip]. The list may
        // become empty.
        FileFilter.entries.forEach { filter ->
            val selected = filter in filters
            TvAwareFilterChip(
                selected = selected,
                onClick = { onFiltersChange(if (selected) filters - filter else filters + filter) },
                label = { Text(filter.extension) },
            )
        }
    }
}

/** An empty folder: shortcuts to the downloads folder and to the installed apps. */
@Composable
fun ExplorerEmptyContent(
    modifier: Modifier = Modifier,
    onInstalledApps: () -> Unit,
    onDownloadedApks: () -> Unit,
) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.explorer_empty), style = MaterialTheme.typography.titleMedium)
        // In the stateful screen, this opens the public Downloads directory in the listing, and
        // the other button opens the system's app settings.
        TvAwareButton(onClick = onDownloadedApks) { Text(stringResource(R.string.explorer_button_downloads)) }
        TvAwareTextButton(onClick = onInstalledApps) { Text(stringResource(R.string.explorer_button_installed_apps)) }
    }
}

/** A name with its search match set in bold. */
private fun highlighted(name: String, highlight: IntRange?): AnnotatedString = buildAnnotatedString {
    append(name)
    // The style is added only for a non-empty range whose last index does not pass the name's
    // length; otherwise the name stays plain. For example, range 0..3 on "ab" is skipped.
    if (highlight != null && !highlight.isEmpty() && highlight.last <= name.length) {
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), highlight.first, highlight.last)
    }
}

/**
 * The bold range is applied to name, the text passed in, not to item.name.
 */
@Composable
internal fun renderFolderItem(modifier: Modifier, item: ExplorerItem.Directory, onClick: () -> Unit, name: String) {
    TvAwareCenteredListItem(
        headlineContent = { Text(highlighted(name, item.highlight)) },
        onClick = onClick,
        modifier = modifier,
        leadingContent = folderSurfaceLambda,
    )
}

/** A package file: its package's label and version once read, or why it cannot be installed. */
@Composable
internal fun renderFileItem(modifier: Modifier, onClick: () -> Unit, item: ExplorerItem.FileItem, status: InstallResult?) {
    val context = LocalContext.current
    TvAwareCenteredListItem(
        headlineContent = { Text(highlighted(item.name, item.highlight)) },
        onClick = onClick,
        modifier = modifier,
        supportingContent = {
            Text(
                when (status) {
                    is InstallResult.Info -> status.info.subtitle
                    is InstallResult.PackageError -> status.getMessage(context)
                    // With no result yet, the row shows the file's size and modification date.
                    null -> "${item.size} · ${item.lastModified.formatDate(context)}"
                }
            )
        },
        leadingContent = {
            val icon = (status as? InstallResult.Info)?.info?.iconFileName
            if (icon == null) {
                // Only package info carries an icon, so errors and unread files get the plain
                // circle.
                circleSurfaceLambda()
            } else {
                // The icon is loaded from a file under filesDir, and the circle takes its place if
                // loading fails.
                SubcomposeAsyncImage(
                    model = File(context.filesDir, icon),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    error = { circleSurfaceLambda() },
                )
            }
        },
    )
}
