/*
 * Wraps a Material radio button so that, while focused in keyboard input mode, it draws with
 * inverse surface colors and scales up slightly. Focus and press are read from the same
 * interaction source the radio button uses, so they track its own interactions.
 */
package widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager

/** Radio button that, in keyboard input mode, marks focus with inverse colors and a slight scale-up. */
@Composable
fun TvAwareRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    // Same focus handling as TvAwareCheckbox.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val inputMode = LocalInputModeManager.current.inputMode
    val isFocused by source.collectIsFocusedAsState()
    val isPressed by source.collectIsPressedAsState()
    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    // Both the selected and unselected colors become the inverse surface; this is recopied only
    // when the given colors or the theme change.
    val tvColors = remember(colors, inverseSurface) {
        colors.copy(selectedColor = inverseSurface, unselectedColor = inverseSurface)
    }
    val keyboardFocused = inputMode == InputMode.Keyboard && isFocused
    // Targets 1.025 while keyboard-focused and not pressed, so a 40 dp control draws at 41 dp, and
    // a press sinks it back toward 1.
    val animatedScale by animateFloatAsState(if (keyboardFocused && !isPressed) 1.025f else 1f)

    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier.graphicsLayer {
            // Whenever keyboard focus is lost the layer stays at scale 1 at once, without
            // animating down.
            if (keyboardFocused) {
                scaleX = animatedScale
                scaleY = animatedScale
            }
        },
        enabled = enabled,
        colors = if (keyboardFocused) tvColors else colors,
        interactionSource = source,
    )
}
