/*
 * Adapts a plain color-returning function into a ColorProducer that calls it on each invoke.
 */
package widget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

internal class FunctionColorProducer(private val function: () -> Color) : ColorProducer {
    override fun invoke() = function()
    /**
     * Equality and hash follow the wrapped function, so producers wrapping the same function
     * compare equal.
     */
    override fun equals(other: Any?) = other is FunctionColorProducer && function == other.function
    override fun hashCode() = function.hashCode()
}
