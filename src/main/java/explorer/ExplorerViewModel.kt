/*
 * Lists the files of one directory for an explorer screen and turns them into UI state with
 * storage roots, breadcrumbs and match highlights. The current directory, search query, file
 * filters, sort mode and hidden-file setting are combined into explorerState, which reads the
 * directory on the IO dispatcher. uiState then adds storage and breadcrumb data on top of it. The
 * public methods change those inputs and write the directory, sort and hidden settings back to
 * ConfigurationStore. They also emit on reloads. Two coroutines started in init watch the storage
 * roots and read an InstallResult for each listed file.
 */
package explorer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.config.ConfigurationStore
import com.syravio.configuration.model.SortMode
import com.syravio.database.AppDatabase
import com.syravio.helper.AppStorage
import com.syravio.helper.FileFilter
import com.syravio.helper.prod.R
import com.syravio.installer.source.InstallResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import roomdao.SuggestionDao
import app.helper.FileSize
import app.helper.FormattedDate
import java.io.File

class ExplorerViewModel(application: Application) : AndroidViewModel(application) {
    private val database = AppDatabase.getDatabase(application)
    /**
     * The database reference is nullable, so every use of the DAO goes through a null check, and
     * suggestions falls back to an empty flow.
     */
    private val suggestionDao: SuggestionDao? = database?.getSuggestionDao()

    /**
     * Starts at the last path saved by navigateTo or navigateUp, so the screen reopens where the
     * user left it.
     */
    private val currentDirectory = MutableStateFlow<File>(File(ConfigurationStore.lastUsedPath.get()))
    val currentDirectoryFlow: StateFlow<File> = currentDirectory.asStateFlow()
    /**
     * With one buffered slot and DROP_OLDEST, tryEmit never fails, and several quick refresh calls
     * collapse into a single pending request.
     */
    private val loadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Emits once on start so the combined listing is produced without waiting for a refresh
    private val loadRequestFlow: Flow<Unit> = loadRequests.onStart { emit(Unit) }
    val sortModeFlow: Flow<SortMode> = ConfigurationStore.sortMode.flow
    private val filters = MutableStateFlow(FileFilter.defaults.toList())
    val filtersFlow: StateFlow<List<FileFilter>> = filters.asStateFlow()
    private val query = MutableStateFlow("")
    val queryFlow: StateFlow<String> = query.asStateFlow()
    private val forceRefresh = MutableStateFlow(false)
    val forceRefreshFlow: StateFlow<Boolean> = forceRefresh.asStateFlow()
    val showHiddenFlow: Flow<Boolean> = ConfigurationStore.showHidden.flow
    val suggestions: Flow<List<String>> = suggestionDao?.suggestions("") ?: flowOf(emptyList())

    /**
     * Signals consumers of reloads after navigation, filter or query changes; with DROP_LATEST, a
     * new event is dropped while an earlier one is still buffered.
     */
    private val reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)
    val reloads: SharedFlow<Unit> = reloadRequests.asSharedFlow()

    /**
     * The first combined value is only a trigger, so refresh() can re-read an unchanged directory;
     * WhileSubscribed(5_000) keeps the listing alive for five seconds after the last collector
     * leaves.
     */
    private val explorerState: StateFlow<Result<List<File>>?> = combine(
        loadRequestFlow,
        currentDirectoryFlow,
        queryFlow,
        filtersFlow,
        sortModeFlow,
        showHiddenFlow
    ) { values ->
        val directory = values[1] as File
        val currentQuery = values[2] as String
        @Suppress("UNCHECKED_CAST")
        val activeFilters = values[3] as List<FileFilter>
        val sortMode = values[4] as SortMode
        val showHidden = values[5] as Boolean
        // listFiles() returns null when the path is not a readable directory; checkNotNull turns
        // that into an exception, which runCatching stores as a failed Result that uiState shows
        // as an error.
        val files = runCatching {
            checkNotNull(directory.listFiles())
                .filter { file ->
                    (showHidden || !file.isHidden) &&
                        (file.isDirectory || activeFilters.any { it.matches(file) }) &&
                        file.name.contains(currentQuery, ignoreCase = true)
                }
                .sortedWith(sortMode.comparator)
        }
        // The force flag set by refresh() is cleared after every listing, whether it succeeded or
        // not.
        forceRefresh.value = false
        files
    }
        .flowOn(Dispatchers.IO)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = null
        )

    /**
     * The UI is rebuilt whenever the listing, directory, query or storage roots change; a null
     * listing still yields a Loaded state with no items.
     */
    val uiState: StateFlow<ExplorerUiState> = combine(
        explorerState,
        currentDirectoryFlow,
        queryFlow,
        AppStorage.storageRoots()
    ) { result, directory, currentQuery, roots ->
        val storages = roots?.map { root ->
            val name = if (AppStorage.internalStorage().absolutePath == root.absolutePath) {
                getApplication<Application>().getString(R.string.explorer_storage_internal)
            } else {
                // A root other than internal storage is named by its last path segment; for
                // example, /storage/1234-ABCD becomes 1234-ABCD.
                root.absolutePath.substringAfterLast('/')
            }
            StorageRoot(name, root.absolutePath)
        } ?: emptyList()
        // The storage is chosen by string prefix on the path, and the directory counts as root
        // only when its path equals that storage path exactly.
        val selectedStorage = storages.firstOrNull { directory.path.startsWith(it.path) }
        val isRoot = directory.path == selectedStorage?.path

        // One breadcrumb for the storage root, then one per path segment below it
        val breadcrumbs = buildList {
            if (selectedStorage != null) {
                add(ExplorerState.Breadcrumb(selectedStorage.name, selectedStorage.path))
                // For example, root /storage/emulated/0 and directory
                // /storage/emulated/0/Download/Apps give the relative path /Download/Apps. That
                // yields crumbs for Download at /storage/emulated/0/Download and for Apps at
                // /storage/emulated/0/Download/Apps.
                val relativePath = directory.path.removePrefix(selectedStorage.path)
                if (relativePath.isNotEmpty()) {
                    relativePath.removePrefix("/")
                        .split(File.separatorChar)
                        .runningFold(selectedStorage.path) { parentPath, segment ->
                            val segmentPath = buildString {
                                append(parentPath)
                                if (!parentPath.endsWith(File.separatorChar)) {
                                    append(File.separatorChar)
                                }
                                append(segment)
                            }
                            // runningFold is used only to carry each parent path forward; its
                            // returned list is discarded, and the crumbs are added as a side
                            // effect.
                            add(ExplorerState.Breadcrumb(segment, segmentPath))
                            segmentPath
                        }
                }
            }
        }

        val state = ExplorerState(
            isRoot = isRoot,
            isEmpty = false,
            storages = storages,
            selectedStorage = selectedStorage,
            breadcrumbs = breadcrumbs
        )
        when {
            result == null -> ExplorerUiState.Loaded(state = state, items = emptyList())
            result.isFailure -> ExplorerUiState.Error(state)
            else -> {
                val items = result.getOrThrow().map { file ->
                    val matchStart = file.name.indexOf(currentQuery, ignoreCase = true)
                    val highlight = if (matchStart != -1) {
                        IntRange(matchStart, currentQuery.length + matchStart)
                    } else {
                        null
                    }
                    if (file.isDirectory) {
                        ExplorerItem.Directory(file.name, file.path, highlight)
                    } else {
                        ExplorerItem.FileItem(
                            file.name,
                            file.path,
                            highlight,
                            file.extension,
                            FileSize(file.length()),
                            FormattedDate(file.lastModified())
                        )
                    }
                }
                // isEmpty is computed only here, after filtering, so an error or pending listing
                // never reports an empty directory.
                ExplorerUiState.Loaded(state = state.copy(isEmpty = items.isEmpty()), items = items)
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = ExplorerUiState.Loaded(
            state = ExplorerState(
                isRoot = true,
                isEmpty = false,
                storages = emptyList(),
                selectedStorage = null,
                breadcrumbs = emptyList()
            ),
            items = emptyList()
        )
    )

    /**
     * Keyed by file name only and never cleared, so entries from earlier directories remain and
     * same-named files overwrite each other.
     */
    val installerSources = mutableMapOf<String, InstallResult>()
    /**
     * With no buffer, emit suspends until every current subscriber has taken the value.
     */
    val sourceEvents = MutableSharedFlow<Pair<String, InstallResult>>()

    init {
        viewModelScope.launch {
            // When the current directory lies under none of the reported roots, for example after
            // a volume is removed, the screen falls back to internal storage.
            AppStorage.storageRoots().filterNotNull().collectLatest { roots ->
                val current = currentDirectory.value
                val shouldNavigate = roots.none { root ->
                    current.path.startsWith(root.path)
                }
                if (shouldNavigate) {
                    val fallback = AppStorage.internalStorage().absolutePath
                    navigateTo(fallback)
                }
            }
        }

        viewModelScope.launch {
            // collectLatest cancels the reading for an old listing as soon as a new one arrives;
            // files are read one after another, and directories are skipped.
            explorerState.collectLatest { result ->
                val files = result?.getOrNull() ?: return@collectLatest
                files.filter { it.isFile }.forEach { file ->
                    InstallResult.read(file).collect { value ->
                        installerSources[file.name] = value
                        sourceEvents.emit(file.name to value)
                    }
                }
            }
        }
    }

    /**
     * The query is cleared first so that the new directory is not filtered by the old search; the
     * absolute path is what gets persisted.
     */
    fun navigateTo(path: String) {
        clearQuery()
        currentDirectory.value = File(path)
        ConfigurationStore.lastUsedPath.set(currentDirectory.value.absolutePath)
        reloadRequests.tryEmit(Unit)
    }

    /**
     * Returns false without changing anything when the last Loaded state is a storage root; in an
     * error state the state is null, so the move up still happens.
     */
    fun navigateUp(): Boolean {
        val state = (uiState.value as? ExplorerUiState.Loaded)?.state
        if (state?.isRoot == true) return false
        clearQuery()
        val preferences = ConfigurationStore.lastUsedPath
        val current = currentDirectory.value
        // At the file-system top, parentFile is null and the directory stays the same.
        val parent = current.parentFile ?: current
        currentDirectory.value = parent
        preferences.set(currentDirectory.value.path)
        reloadRequests.tryEmit(Unit)
        return true
    }

    fun clearQuery() {
        query.value = ""
    }

    /**
     * Emitting on loadRequests makes explorerState list the directory again even when no other
     * input has changed.
     */
    fun refresh(force: Boolean = false) {
        forceRefresh.value = force
        loadRequests.tryEmit(Unit)
        AppStorage.invalidate()
    }

    fun toggleShowHidden() {
        ConfigurationStore.showHidden.set(!ConfigurationStore.showHidden.get())
    }

    fun setSortMode(newSortMode: SortMode) {
        ConfigurationStore.sortMode.set(newSortMode)
    }

    /**
     * StateFlow ignores an equal value, so the listing reruns and a reload is signalled only when
     * the filter list really changes.
     */
    fun setFilters(filters: List<FileFilter>) {
        val previous = this.filters.value
        this.filters.value = filters
        if (filters != previous) {
            reloadRequests.tryEmit(Unit)
        }
    }

    /**
     * A non-blank query is also passed to the suggestion DAO in its own coroutine; the listing
     * updates through queryFlow either way.
     */
    fun search(newQuery: String) {
        val previous = query.value
        query.value = newQuery
        if (newQuery != previous) {
            if (newQuery.isNotBlank()) {
                viewModelScope.launch { suggestionDao?.search(newQuery) }
            }
            reloadRequests.tryEmit(Unit)
        }
    }

}
