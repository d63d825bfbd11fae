/*
 * Two composables wrap Material3 icon buttons so that, when the input mode is keyboard (D-pad) and
 * the button has focus, they take the inverse-surface colors and grow slightly. Each one reads the
 * input mode and collects focus and press state from an interaction source. That source is either
 * the caller's or one it remembers. From this state each derives the focus colors and an animated
 * scale, then passes everything else through to the wrapped button. Both share the same logic and
 * differ only in the wrapped button and its default colors.
 */
package widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager

/**
 * Wraps FilledTonalIconButton; the modifier, enabled state, shape and content pass through, and
 * only the colors and scale depend on focus.
 */
@Composable
fun TvAwareFilledTonalIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.filledTonalIconButtonColors(),
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = IconButtonDefaults.standardShape,
    content: @Composable () -> Unit,
) {
    val inputModeManager = LocalInputModeManager.current
    // The mode is read on each recomposition, so switching from touch to D-pad restyles a button
    // that is already focused.
    val isKeyboardMode = inputModeManager.inputMode == InputMode.Keyboard

    // The same source is handed to the button below; without that, no focus or press events would
    // reach these collectors.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by source.collectIsFocusedAsState()
    val isPressed by source.collectIsPressedAsState()

    val focusBgColor = MaterialTheme.colorScheme.inverseSurface
    val focusContentColor = MaterialTheme.colorScheme.inverseOnSurface
    // Keyed on its inputs, so the copy is rebuilt only when the base or theme colors change;
    // disabled colors still come from the caller.
    val focusColors = remember(colors, focusBgColor, focusContentColor) {
        colors.copy(
            containerColor = focusBgColor,
            contentColor = focusContentColor,
        )
    }

    // In keyboard (D-pad) mode a focused button is highlighted and slightly enlarged
    val targetColors =
        if (isKeyboardMode && isFocused) focusColors else colors

    // A press drops the target back to 1f as feedback: focus animates 1f to 1.025f, a press
    // returns it to 1f, and release returns it to 1.025f.
    val targetScale = if (isKeyboardMode && isFocused && !isPressed) 1.025f else 1f
    val scale by animateFloatAsState(targetValue = targetScale)

    FilledTonalIconButton(
        onClick = onClick,
        modifier =
            modifier.graphicsLayer {
                // Once focus or keyboard mode is lost, the layer keeps its default scale, so a
                // shrink still animating is not shown and the size snaps back.
                if (isKeyboardMode && isFocused) {
                    scaleX = scale
                    scaleY = scale
                }
            },
        enabled = enabled,
        shape = shape,
        colors = targetColors,
        interactionSource = source,
        content = content,
    )
}

/**
 * Same logic wrapping the standard IconButton, so a focused button takes the inverse-surface
 * background in place of its base container color.
 */
@Composable
fun TvAwareIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = IconButtonDefaults.standardShape,
    content: @Composable () -> Unit,
) {
    val inputModeManager = LocalInputModeManager.current
    val isKeyboardMode = inputModeManager.inputMode == InputMode.Keyboard

    val source = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by source.collectIsFocusedAsState()
    val isPressed by source.collectIsPressedAsState()

    val focusBgColor = MaterialTheme.colorScheme.inverseSurface
    val focusContentColor = MaterialTheme.colorScheme.inverseOnSurface
    val focusColors = remember(colors, focusBgColor, focusContentColor) {
        colors.copy(
            containerColor = focusBgColor,
            contentColor = focusContentColor,
        )
    }

    // In keyboard (D-pad) mode a focused button is highlighted and slightly enlarged
    val targetColors =
        if (isKeyboardMode && isFocused) focusColors else colors

    val targetScale = if (isKeyboardMode && isFocused && !isPressed) 1.025f else 1f
    // The animation runs even while the value is unused, so focus regained mid-shrink starts from
    // the current animated value.
    val scale by animateFloatAsState(targetValue = targetScale)

    IconButton(
        onClick = onClick,
        modifier =
            modifier.graphicsLayer {
                if (isKeyboardMode && isFocused) {
                    scaleX = scale
                    scaleY = scale
                }
            },
        enabled = enabled,
        colors = targetColors,
        interactionSource = source,
        shape = shape,
        content = content,
    )
}
