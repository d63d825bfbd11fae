/*
 * Wraps the Material switch so that, under key navigation, a focused switch draws in the theme's
 * inverse colors and zooms slightly. Focus and press are observed from the caller's interaction
 * source or a locally remembered one, and that same source is passed to Switch, so the states
 * reflect the switch itself. Otherwise the caller's colors and normal size apply.
 */
package widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager

@Composable
fun TvAwareSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    thumbContent: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(),
    interactionSource: MutableInteractionSource? = null,
) {
    // A caller-supplied source lets outside code observe the same interactions; without one, a
    // source is remembered here.
    val effectiveInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val inputModeManager = LocalInputModeManager.current
    val isTouchMode = inputModeManager.inputMode == InputMode.Touch
    val isFocused by effectiveInteractionSource.collectIsFocusedAsState()
    val isPressed by effectiveInteractionSource.collectIsPressedAsState()
    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    val inverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface
    // Rebuilt only when the base colors or either inverse color change. Checked and unchecked
    // states swap which inverse color fills the track and the thumb, so the two positions stay
    // distinguishable while focused.
    val tvColors = remember(colors, inverseSurface, inverseOnSurface) {
        colors.copy(
            checkedThumbColor = inverseOnSurface,
            checkedTrackColor = inverseSurface,
            checkedBorderColor = inverseSurface,
            checkedIconColor = inverseSurface,
            uncheckedThumbColor = inverseSurface,
            uncheckedTrackColor = inverseOnSurface,
            uncheckedBorderColor = inverseSurface,
            uncheckedIconColor = inverseOnSurface,
        )
    }
    // Inverted colors and a slight zoom mark the switch focused by key navigation
    val resolvedColors = if (!isTouchMode && isFocused) tvColors else colors
    val scale by animateFloatAsState(
        targetValue = if (!isTouchMode && isFocused && !isPressed) 1.025f else 1f,
    )

    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.graphicsLayer {
            // Scale applies only while focused outside touch mode. Otherwise the layer keeps its
            // default scale of 1, even while the animation is still returning from 1.025.
            if (!isTouchMode && isFocused) {
                scaleX = scale
                scaleY = scale
            }
        },
        thumbContent = thumbContent,
        enabled = enabled,
        colors = resolvedColors,
        interactionSource = effectiveInteractionSource,
    )
}
