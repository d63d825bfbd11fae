/*
 * Wraps the Material 3 extended floating action button so that it gives a visible focus cue when
 * it is driven by keyboard or D-pad input. It checks the current input mode and the button's focus
 * and press state. When the button has keyboard focus, it swaps in the theme's inverse colors and
 * animates a slight enlargement. One interaction source is shared with the wrapped button so that
 * the collected focus and press flags track that button's own events.
 */
package widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager

/**
 * Takes the same parameters as ExtendedFloatingActionButton, but the given colors apply only when
 * the button does not have keyboard focus.
 */
@Composable
fun TvAwareExtendedFloatingActionButton(
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
    shape: Shape = FloatingActionButtonDefaults.extendedFabShape,
    containerColor: Color = FloatingActionButtonDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource? = null
) {
    // Receive input mode from local composition
    val inputMode = LocalInputModeManager.current.inputMode

    // Some default for the interaction source if null
    val interactionSource = interactionSource ?: remember { MutableInteractionSource() }

    // Check if interaction is active
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The pressed flag only affects the scale target, so a focused button shrinks back to normal
    // size while it is held down.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Invert the colors while the button is focused in keyboard (D-pad) mode
    val containerColor = if (inputMode == InputMode.Keyboard && isFocused) MaterialTheme.colorScheme.inverseSurface else containerColor
    // Both colors use the same condition, so the inverse surface and on-surface pair always switch
    // together.
    val contentColor = if (inputMode == InputMode.Keyboard && isFocused) MaterialTheme.colorScheme.inverseOnSurface else contentColor

    // Slightly enlarge the focused button unless it is pressed
    val scale = animateFloatAsState(targetValue = if (inputMode == InputMode.Keyboard && (isFocused && !isPressed)) 1.025f else 1f)

    // Passing the shared interaction source is required, because otherwise the focus and press
    // flags above would never change.
    ExtendedFloatingActionButton(
        text = text,
        icon = icon,
        onClick = onClick,
        modifier = modifier.graphicsLayer {
            // When focus is lost, this block stops applying the scale, so the button returns to
            // full size at once rather than animating back from 1.025.
            if (inputMode == InputMode.Keyboard && isFocused) {
                // Reading the animated value inside the layer block lets each animation frame
                // update only the layer instead of recomposing the button.
                scaleX = scale.value
                scaleY = scale.value
            }
        },
        expanded = expanded,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        elevation = elevation,
        interactionSource = interactionSource
    )
}
