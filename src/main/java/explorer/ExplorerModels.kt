package explorer

import androidx.compose.runtime.Immutable
import app.helper.FileSize
import app.helper.FormattedDate

/** One row of the listing; highlight is the range of the name that matches the search. */
@Immutable
sealed interface ExplorerItem {
    val name: String
    val path: String
    val highlight: IntRange?

    data class Directory(
        override val name: String,
        override val path: String,
        override val highlight: IntRange?,
    ) : ExplorerItem

    data class FileItem(
        override val name: String,
        override val path: String,
        override val highlight: IntRange?,
        val extension: String,
        val size: FileSize,
        val lastModified: FormattedDate,
    ) : ExplorerItem
}

/** A mounted storage, by the name the explorer shows for it. */
@Immutable
data class StorageRoot(val name: String, val path: String)

/** Where the listing is: its storage, the crumbs to it, and whether it is a root or empty. */
@Immutable
data class ExplorerState(
    val isRoot: Boolean,
    val isEmpty: Boolean,
    val storages: List<StorageRoot>,
    val selectedStorage: StorageRoot?,
    val breadcrumbs: List<Breadcrumb>,
) {
    data class Breadcrumb(val name: String, val path: String)
}

@Immutable
sealed interface ExplorerUiState {
    val state: ExplorerState

    data class Loaded(override val state: ExplorerState, val items: List<ExplorerItem>) : ExplorerUiState

    /** The folder could not be listed. */
    data class Error(override val state: ExplorerState) : ExplorerUiState
}
