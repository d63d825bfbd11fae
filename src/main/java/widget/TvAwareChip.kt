/*
 * Wraps a Material 3 FilterChip so that, under keyboard or D-pad input, a focused chip takes the
 * theme's inverse surface colors and grows slightly. One interaction source feeds both the focus
 * and pressed states read here and the chip itself, so the chip's own focus and press events drive
 * the styling. In touch mode, or when unfocused, the caller's colors and normal size pass through
 * unchanged.
 */
package widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager

@Composable
fun TvAwareFilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    shape: Shape = FilterChipDefaults.shape,
    colors: SelectableChipColors = FilterChipDefaults.filterChipColors(),
    elevation: SelectableChipElevation? = FilterChipDefaults.filterChipElevation(),
    border: BorderStroke? = FilterChipDefaults.filterChipBorder(
        enabled = enabled,
        selected = selected
    ),
    interactionSource: MutableInteractionSource? = null
) {
    // The remembered fallback keeps the same source across recompositions, so the collected focus
    // and press states keep tracking the chip's own interactions.
    val interactionSource = interactionSource ?: remember { MutableInteractionSource() }
    val inputModeManager = LocalInputModeManager.current
    val inputMode = inputModeManager.inputMode
    val isFocused = interactionSource.collectIsFocusedAsState()
    val isPressed = interactionSource.collectIsPressedAsState()
    val focusInverseSurface = MaterialTheme.colorScheme.inverseSurface
    val focusInverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface
    // Inverted colors used while the chip has keyboard/D-pad focus
    val focusColors = remember(colors, focusInverseSurface, focusInverseOnSurface) {
        colors.copy(
            containerColor = focusInverseSurface,
            labelColor = focusInverseOnSurface,
            leadingIconColor = focusInverseOnSurface,
            trailingIconColor = focusInverseOnSurface,
            selectedContainerColor = focusInverseSurface,
            selectedLabelColor = focusInverseOnSurface,
            selectedLeadingIconColor = focusInverseOnSurface,
            selectedTrailingIconColor = focusInverseOnSurface
        )
    }
    // Only keyboard mode with focus picks the inverted set; a focused chip under touch input keeps
    // the caller's colors.
    val effectiveColors = when {
        inputMode != InputMode.Keyboard || !isFocused.value -> colors
        else -> focusColors
    }
    // The target is 1.025 while focused and not pressed, so pressing a focused chip animates it
    // back toward 1.0 and releasing animates it up again.
    val scale by animateFloatAsState(
        targetValue = when {
            inputMode == InputMode.Keyboard && isFocused.value && !isPressed.value -> 1.025f
            else -> 1.0f
        }
    )

    FilterChip(
        selected = selected,
        onClick = onClick,
        label = label,
        modifier = modifier.graphicsLayer {
            // Scale is only set under keyboard focus, so when focus leaves, a chip drawn at 1.025
            // is drawn at 1.0 on the next frame rather than animating down.
            if (
                inputMode == InputMode.Keyboard &&
                isFocused.value
            ) {
                scaleX = scale
                scaleY = scale
            }
        },
        enabled = enabled,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        colors = effectiveColors,
        elevation = elevation,
        border = border,
        interactionSource = interactionSource
    )
}
