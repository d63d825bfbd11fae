/*
 * Tracks text length across calls in a shared IntRef and launches an expand animation when focused
 * text grows.
 */
package widget

import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.State

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TextChangeCollector(
    private val previousLength: Ref.IntRef,
    private val searchBarState: SearchBarState,
    private val scope: CoroutineScope,
    private val isFocusedState: State<Boolean>
) : suspend (CharSequence) -> Unit {
    // Expands the collapsed search bar as soon as text grows in the focused field.
    override suspend fun invoke(value: CharSequence) {
        val newLength = value.length
        // Example: stored length 3 and new text of length 4 passes; deleting down to 2 never does.
        if (newLength > previousLength.element &&
            isFocusedState.isFocused() &&
            isExpandedState(searchBarState).not()
        ) {
            // Launching instead of awaiting lets invoke return without suspending on the
            // animation.
            scope.launch(block = ExpandSearchBarOnInput(searchBarState))
        }
        // Stored on every call, expanded or not, so growth is measured against the latest text.
        previousLength.element = newLength
    }
}
