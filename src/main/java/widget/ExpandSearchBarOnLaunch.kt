/*
 * Acts as a suspend lambda that expands the given search bar with animation, ignoring its scope
 * argument.
 */
package widget

import androidx.compose.material3.SearchBarState

import kotlinx.coroutines.CoroutineScope

internal class ExpandSearchBarOnLaunch(private val state: SearchBarState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.animateToExpanded()
}
