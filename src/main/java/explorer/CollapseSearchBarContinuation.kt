/*
 * Suspend function object that collapses the held search bar state with an animation when invoked.
 */
package explorer

import androidx.compose.material3.SearchBarState
import kotlinx.coroutines.CoroutineScope

internal class CollapseSearchBarContinuation(
    private val state: SearchBarState,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        state.animateToCollapsed()
    }
}
