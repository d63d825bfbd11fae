/*
 * Suspend function object that, when invoked in a coroutine, animates the held search bar state to
 * collapsed.
 */
package explorer

import androidx.compose.material3.SearchBarState
import kotlinx.coroutines.CoroutineScope

internal class CollapseSearchBarNestedContinuation(
    private val state: SearchBarState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        state.animateToCollapsed()
    }
}
