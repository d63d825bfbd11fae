/*
 * Wraps small resource-backed icons and texts in top-level composable lambda values so they can be
 * passed straight into slot parameters, and renders the explorer screen with no-op callbacks and
 * fixed sample data. Each lambda just calls its matching composable function, and some compose
 * each other: the circle surfaces take icon lambdas as content, and the input-mode provider wraps
 * the explorer-screen lambda. The sample path and entries come from two private builders, and a
 * private input mode manager makes the screen compose as under keyboard input. Nothing here keeps
 * state beyond what the screens remember during composition.
 */
package explorer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.helper.FileSize
import app.helper.FormattedDate
import com.syravio.configuration.model.SortMode
import com.syravio.helper.FileFilter
import com.syravio.helper.prod.R

/**
 * Takes a RowScope so the same value fits row-scoped slots such as button content, where a
 * function type with a RowScope receiver is expected.
 */
internal val yesButtonLambda = @Composable { scope: RowScope ->
    yesButtonText(scope)
}

@Composable
internal fun yesButtonText(scope: RowScope) {
    // The string is resolved from resources at composition time, so it follows the current locale
    // and configuration.
    Text(text = stringResource(id = R.string.yes))
}

internal val noButtonLambda = @Composable { scope: RowScope ->
    noButtonText(scope)
}

@Composable
internal fun noButtonText(scope: RowScope) {
    Text(text = stringResource(id = R.string.no))
}

internal val deleteIconLambda = @Composable {
    deleteIcon()
}

@Composable
internal fun deleteIcon() {
    // A null content description leaves the icon silent for accessibility services, so the
    // surrounding control has to carry the meaning.
    Icon(
        painter = painterResource(id = R.drawable.ic_delete),
        contentDescription = null,
    )
}

internal val deleteTitleLambda = @Composable {
    deleteTitleText()
}

@Composable
internal fun deleteTitleText() {
    Text(text = stringResource(id = R.string.filedetails_delete_title))
}

internal val startBrowseLambda = @Composable {
    startBrowseText()
}

@Composable
internal fun startBrowseText() {
    Text(text = stringResource(id = R.string.start_button_browse))
}

internal val backArrowIconLambda = @Composable {
    backArrowIcon()
}

@Composable
internal fun backArrowIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back),
        contentDescription = null,
    )
}

/**
 * Same shape as the yes and no lambdas, so it can fill a row-scoped button slot.
 */
internal val storagePermissionButtonLambda = @Composable { scope: RowScope ->
    storagePermissionButtonText(scope)
}

@Composable
internal fun storagePermissionButtonText(scope: RowScope) {
    Text(text = stringResource(id = R.string.permission_storage_button))
}

internal val sortIconLambda = @Composable {
    sortIcon()
}

@Composable
internal fun sortIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_sort),
        contentDescription = null,
    )
}

internal val moreVertIconLambda = @Composable {
    moreVertIcon()
}

@Composable
internal fun moreVertIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_more_vert),
        contentDescription = null,
    )
}

internal val showHiddenLambda = @Composable {
    showHiddenText()
}

@Composable
internal fun showHiddenText() {
    Text(text = stringResource(id = R.string.explorer_button_show_hidden))
}

internal val refreshTextLambda = @Composable {
    refreshText()
}

@Composable
internal fun refreshText() {
    Text(text = stringResource(id = R.string.refresh))
}

internal val refreshIconLambda = @Composable {
    refreshIcon()
}

@Composable
internal fun refreshIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_refresh),
        contentDescription = null,
    )
}

internal val backArrowButtonLambda = @Composable {
    backArrowButtonIcon()
}

@Composable
internal fun backArrowButtonIcon() {
    // Uses the same drawable as backArrowIcon; the two lambdas differ only in name.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back),
        contentDescription = null,
    )
}

internal val searchTitleLambda = @Composable {
    searchTitleText()
}

@Composable
internal fun searchTitleText() {
    Text(text = stringResource(id = R.string.explorer_title_search))
}

internal val closeIconLambda = @Composable {
    closeIcon()
}

@Composable
internal fun closeIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
    )
}

internal val closeIconButtonLambda = @Composable {
    closeIconButton()
}

@Composable
internal fun closeIconButton() {
    // Same drawable and settings as closeIcon.
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
    )
}

internal val browseTitleLambda = @Composable {
    browseTitleText()
}

@Composable
internal fun browseTitleText() {
    Text(text = stringResource(id = R.string.explorer_title_browse))
}

internal val searchIconLambda = @Composable {
    searchIcon()
}

@Composable
internal fun searchIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = null,
    )
}

internal val arrowOutwardIconLambda = @Composable {
    arrowOutwardIcon()
}

@Composable
internal fun arrowOutwardIcon() {
    // Drawn at 20dp, smaller than the default icon size.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_outward),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .scale(scaleX = -1f, scaleY = 1f),
    )
}

internal val activeIconLambda = @Composable {
    activeSegmentIcon()
}

@Composable
internal fun activeSegmentIcon() {
    // Draws the Material 3 check mark that segmented buttons show on a selected segment.
    SegmentedButtonDefaults.ActiveIcon()
}

internal val applyButtonLambda = @Composable { scope: RowScope ->
    applyButtonText(scope)
}

@Composable
internal fun applyButtonText(scope: RowScope) {
    Text(text = stringResource(id = R.string.filter_button_apply))
}

internal val androidIconLambda = @Composable {
    androidIcon()
}

@Composable
internal fun androidIcon() {
    // The padding is applied before the size, so the icon stays 24dp and takes up 12 + 24 + 12 =
    // 48dp on each side.
    Icon(
        painter = painterResource(id = R.drawable.ic_android),
        contentDescription = null,
        modifier = Modifier
            .padding(12.dp)
            .size(24.dp),
    )
}

internal val circleSurfaceLambda = @Composable {
    circleSurface()
}

@Composable
internal fun circleSurface() {
    // CircleShape clips the surface to the 48dp square of its padded icon, so the result is a 48dp
    // circle; the 3dp tonal elevation tints its color and casts no shadow.
    Surface(
        shape = CircleShape,
        tonalElevation = 3.dp,
        content = androidIconLambda,
    )
}

internal val folderIconLambda = @Composable {
    folderIcon()
}

@Composable
internal fun folderIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_folder),
        contentDescription = null,
        modifier = Modifier
            .padding(12.dp)
            .size(24.dp),
    )
}

internal val folderSurfaceLambda = @Composable {
    folderSurface()
}

@Composable
internal fun folderSurface() {
    // Same circle as circleSurface, with the folder icon inside.
    Surface(
        shape = CircleShape,
        tonalElevation = 3.dp,
        content = folderIconLambda,
    )
}

internal val emptyContentLambda = @Composable {
    emptyContent()
}

@Composable
internal fun emptyContent() {
    // Fills the available space; both callbacks do nothing, so tapping either option has no
    // effect.
    ExplorerEmptyContent(
        modifier = Modifier.fillMaxSize(),
        onInstalledApps = {},
        onDownloadedApks = {},
    )
}

internal val inputModeProviderLambda = @Composable {
    inputModeProvider()
}

@Composable
internal fun inputModeProvider() {
    // Every composable inside reads PreviewInputModeManager through LocalInputModeManager.
    // explorerScreenLambda is read only when this runs, so declaring it further down the file does
    // not matter.
    CompositionLocalProvider(LocalInputModeManager provides PreviewInputModeManager, explorerScreenLambda)
}

internal val explorerScreenLambda = @Composable {
    explorerScreenContent()
}

// Explorer screen with no-op callbacks and sample state
@Composable
internal fun explorerScreenContent() {
    // The state is Loaded with the sample path and entries, and isRefreshing is false, so the list
    // renders directly with no loading or refresh indicator.
    ExplorerScreen(
        modifier = Modifier.fillMaxSize(),
        onBackClick = {},
        onPathItemClick = {},
        onExecuteSearchAction = {},
        onShowHiddenClick = {},
        onSortModeChange = {},
        onFiltersChange = {},
        state = ExplorerUiState.Loaded(previewCurrentPath(), previewEntries()),
        sortMode = SortMode.default(),
        showHidden = false,
        filters = FileFilter.defaults,
        suggestions = emptyList(),
        refreshItems = {},
        statuses = remember { mutableStateMapOf() },
        onItemClick = {},
        onFileClick = {},
        onDownloadsClick = {},
        onInstalledAppsClick = {},
        isRefreshing = false,
        screenState = rememberExplorerScreenState(),
    )
}

internal val browseScreenLambda = @Composable {
    browseScreenContent()
}

// Explorer screen with no-op callbacks and sample state
@Composable
internal fun browseScreenContent() {
    // Passes exactly the same arguments as explorerScreenContent, so both screens render
    // identically.
    ExplorerScreen(
        modifier = Modifier.fillMaxSize(),
        onBackClick = {},
        onPathItemClick = {},
        onExecuteSearchAction = {},
        onShowHiddenClick = {},
        onSortModeChange = {},
        onFiltersChange = {},
        state = ExplorerUiState.Loaded(previewCurrentPath(), previewEntries()),
        sortMode = SortMode.default(),
        showHidden = false,
        filters = FileFilter.defaults,
        suggestions = emptyList(),
        refreshItems = {},
        statuses = remember { mutableStateMapOf() },
        onItemClick = {},
        onFileClick = {},
        onDownloadsClick = {},
        onInstalledAppsClick = {},
        isRefreshing = false,
        screenState = rememberExplorerScreenState(),
    )
}

/** Previews as on a TV: keyboard (D-pad) input. */
private object PreviewInputModeManager : InputModeManager {
    /**
     * Fixed value that never changes, so the screen always sees keyboard input.
     */
    override val inputMode: InputMode = InputMode.Keyboard

    /**
     * Returns true only when keyboard mode is requested. A request for touch returns false and the
     * mode stays Keyboard.
     */
    override fun requestInputMode(inputMode: InputMode) = inputMode == InputMode.Keyboard
}

/**
 * The selected storage equals the single listed storage. The breadcrumbs run from that storage's
 * root to its Download folder, which is consistent with isRoot being false.
 */
private fun previewCurrentPath() = ExplorerState(
    isRoot = false,
    isEmpty = false,
    storages = listOf(StorageRoot("Internal storage", "/storage/emulated/0")),
    selectedStorage = StorageRoot("Internal storage", "/storage/emulated/0"),
    breadcrumbs = listOf(
        ExplorerState.Breadcrumb("Internal storage", "/storage/emulated/0"),
        ExplorerState.Breadcrumb("Download", "/storage/emulated/0/Download"),
    ),
)

/**
 * One directory and one APK file, so the list shows both item kinds; the file's extension argument
 * is "apk".
 */
private fun previewEntries() = listOf(
    ExplorerItem.Directory("apps", "/storage/emulated/0/Download/apps", null),
    ExplorerItem.FileItem(
        "app.apk", "/storage/emulated/0/Download/app.apk", null, "apk", FileSize(4_200_000), FormattedDate(0),
    ),
)
