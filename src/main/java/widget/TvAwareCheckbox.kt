/*
 * Wraps the Material 3 two-state and tri-state checkboxes so that, in keyboard input mode, focus
 * shows through colors built from the theme's inverse surface pair and a slight animated scale-up.
 * Each function watches one interaction source for focus and press. From those states it picks a
 * color set and a scale target, then animates toward that target. The same source is passed to the
 * inner checkbox, so the focus and press it reports feed these states. In touch mode the caller's
 * colors and size are used unchanged.
 */
package widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.state.ToggleableState

/** Checkbox that, in keyboard input mode, marks focus with inverse colors and a slight scale-up. */
@Composable
fun TvAwareCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    // A source is remembered here when the caller passes none. It must be the same one handed to
    // Checkbox below, or focus and press would never be observed.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val inputMode = LocalInputModeManager.current.inputMode
    val isFocused by source.collectIsFocusedAsState()
    val isPressed by source.collectIsPressedAsState()
    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    val inverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface
    // Keyed on the passed colors and both theme colors, so the copy is rebuilt only when one of
    // them changes, as on a theme switch.
    val tvColors =
        remember(colors, inverseSurface, inverseOnSurface) {
            colors.copy(
                checkedCheckmarkColor = inverseOnSurface,
                uncheckedCheckmarkColor = inverseOnSurface,
                checkedBoxColor = inverseSurface,
                checkedBorderColor = inverseSurface,
                uncheckedBorderColor = inverseSurface,
            )
        }
    val effectiveColors = if (inputMode == InputMode.Keyboard && isFocused) tvColors else colors
    // Example: keyboard focus with no press gives 1.025, so a 20 dp box draws about 20.5 dp.
    // Holding select drops the target to 1, and the box shrinks back while keeping the inverse
    // colors.
    val scaleTarget = if (inputMode == InputMode.Keyboard && isFocused && !isPressed) 1.025f else 1f
    val animatedScale by animateFloatAsState(targetValue = scaleTarget)

    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier =
            modifier.graphicsLayer {
                // When focus is lost, this block no longer sets the scale and the layer stays at
                // 1. The box snaps back to full size instead of animating down.
                if (inputMode == InputMode.Keyboard && isFocused) {
                    scaleX = animatedScale
                    scaleY = animatedScale
                }
            },
        enabled = enabled,
        colors = effectiveColors,
        interactionSource = source,
    )
}

/** Tri-state checkbox that, in keyboard input mode, marks focus with inverse colors and a slight scale-up. */
@Composable
fun TvAwareTriStateCheckbox(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val inputMode = LocalInputModeManager.current.inputMode
    val isFocused by source.collectIsFocusedAsState()
    val isPressed by source.collectIsPressedAsState()
    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    val inverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface
    val tvColors =
        remember(colors, inverseSurface, inverseOnSurface) {
            // Unlike the two-state version, the unchecked box is filled here with
            // inverseOnSurface, and its unchecked checkmark uses inverseSurface.
            colors.copy(
                checkedCheckmarkColor = inverseOnSurface,
                uncheckedCheckmarkColor = inverseSurface,
                checkedBoxColor = inverseSurface,
                uncheckedBoxColor = inverseOnSurface,
                checkedBorderColor = inverseSurface,
                uncheckedBorderColor = inverseSurface,
            )
        }
    val effectiveColors = if (inputMode == InputMode.Keyboard && isFocused) tvColors else colors
    val scaleTarget = if (inputMode == InputMode.Keyboard && isFocused && !isPressed) 1.025f else 1f
    val animatedScale by animateFloatAsState(targetValue = scaleTarget)

    // The wrapper never advances the state itself. The caller's onClick must move it between on,
    // off and indeterminate.
    TriStateCheckbox(
        state = state,
        onClick = onClick,
        modifier =
            modifier.graphicsLayer {
                if (inputMode == InputMode.Keyboard && isFocused) {
                    scaleX = animatedScale
                    scaleY = animatedScale
                }
            },
        enabled = enabled,
        colors = effectiveColors,
        interactionSource = source,
    )
}
