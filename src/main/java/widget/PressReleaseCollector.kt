/*
 * Collects interactions and runs the onPress callback only when a press is released, ignoring
 * every other interaction.
 */
package widget

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.flow.FlowCollector

internal class PressReleaseCollector<T>(private val onPress: () -> Unit) : FlowCollector<Interaction> {
    /**
     * A cancelled press or a plain press does not match, so neither fires the callback.
     */
    override suspend fun emit(value: Interaction) = when (value) {
        is PressInteraction.Release -> onPress()
        else -> Unit
    }
}
