/*
 * Renders one row of a lazy explorer listing by index and picks the folder or file renderer from
 * the item's type. Folder rows hand the item itself to the folder callback. File rows look up
 * their install result by file name in the shared snapshot map and hand that result, possibly
 * null, to the file callback. Each row remembers its own focus requester, so the first row can
 * take focus once.
 */
package explorer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

import com.syravio.installer.source.InstallResult

class ExplorerItemContent(
    private val items: List<ExplorerItem>,
    private val onFolderClick: (ExplorerItem) -> Unit,
    private val statuses: SnapshotStateMap<String, InstallResult>,
    private val onFileClick: (InstallResult?) -> Unit,
    private val focusFirst: Boolean = false,
) {
    /**
     * Set on the first focus request and never reset, so later recompositions of the first row do
     * not request focus again.
     */
    private var focused = false

    /** With [focusFirst], the first row takes the focus once, when this listing is first shown. */
    private fun focusOnChange(index: Int, requester: FocusRequester) {
        if (focusFirst && index == 0 && !focused) {
            focused = true
            requester.requestFocus()
        }
    }

    @Composable
    fun LazyItemScope.itemContent(index: Int) {
        val item = items[index]

        val focusRequester: FocusRequester = remember { FocusRequester() }

        // SideEffect runs after each successful composition, so the request comes after the row's
        // modifier with this requester has been composed.
        SideEffect { focusOnChange(index, focusRequester) }

        when(item) {
            is ExplorerItem.Directory -> {
                val modifier: Modifier = Modifier
                    .fillParentMaxWidth()
                    .focusRequester(focusRequester)
                val onClick = remember(item, onFolderClick) {
                    return@remember { onFolderClick(item) }
                }

                renderFolderItem(modifier, item, onClick, item.name)
            }
            is ExplorerItem.FileItem -> {
                val modifier: Modifier = Modifier
                    .fillParentMaxWidth()
                    .focusRequester(focusRequester)
                // The status may be missing when the file has not been handled yet
                val textStatus: InstallResult? = statuses[item.name]

                // Keyed on the looked-up status, so a change to this file's map entry rebuilds the
                // callback with the new value.
                val onClick = remember(textStatus, onFileClick) { { onFileClick(textStatus) } }

                renderFileItem(modifier, onClick, item, textStatus)
            }
        }
    }
}
