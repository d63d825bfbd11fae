/*
 * Wraps the tonal leading and trailing halves of a Material 3 expressive split button so that they
 * restyle themselves when focused in keyboard input mode. Each wrapper reads focus and press state
 * from an interaction source, which is either the caller's or one it remembers. It passes that
 * same source to the inner button. While focused, the colors swap to the theme's inverse surface
 * pair, and a graphics-layer scale animates toward 1.025 unless the button is pressed. The two
 * functions differ only in the inner button they call and in its click or checked parameters.
 */
package widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SplitButtonDefaults
import androidx.compose.material3.SplitButtonShapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager

// With keyboard / D-pad input, a focused button switches to inverse surface colors and scales up slightly.
@ExperimentalMaterial3ExpressiveApi
@Composable
fun TvAwareTonalLeadingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapes: SplitButtonShapes = SplitButtonDefaults.leadingButtonShapesFor(SplitButtonDefaults.SmallContainerHeight),
    colors: ButtonColors = ButtonDefaults.filledTonalButtonColors(),
    elevation: ButtonElevation = ButtonDefaults.filledTonalButtonElevation(),
    stroke: BorderStroke? = null,
    contentPadding: PaddingValues = SplitButtonDefaults.leadingButtonContentPaddingFor(SplitButtonDefaults.SmallContainerHeight),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit
) {
    // The inner button must get this same source, or isFocused and isPressed would never see its
    // focus and press events.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    // In touch mode both effects stay off, so a button that keeps focus after a tap looks
    // unchanged.
    val inputMode = LocalInputModeManager.current.inputMode
    val isFocused by source.collectIsFocusedAsState()
    val isPressed by source.collectIsPressedAsState()

    val focusedSurface = MaterialTheme.colorScheme.inverseSurface
    val focusedContent = MaterialTheme.colorScheme.inverseOnSurface
    // This is keyed on the base colors and both theme colors, so a theme change rebuilds the copy.
    // Only the container and content colors change; the disabled colors keep the caller's values.
    val focusedColors = remember(colors, focusedSurface, focusedContent) {
        colors.copy(
            containerColor = focusedSurface,
            contentColor = focusedContent
        )
    }

    val resolvedColors = if (inputMode == InputMode.Keyboard && isFocused) {
        focusedColors
    } else {
        colors
    }

    // The target drops to 1 while pressed, so a D-pad select press shrinks the button from 1.025
    // to 1 and grows it again on release.
    val scale = animateFloatAsState(
        targetValue = if (inputMode == InputMode.Keyboard && isFocused && !isPressed) 1.025f else 1f
    )

    SplitButtonDefaults.TonalLeadingButton(
        onClick = onClick,
        modifier = modifier.graphicsLayer {
            // Outside keyboard focus the layer is left unscaled. When focus leaves, the button
            // snaps to normal size instead of showing the animation back down from 1.025.
            if (inputMode == InputMode.Keyboard && isFocused) {
                // Reading scale.value inside the layer block lets animation frames update only the
                // draw layer, without recomposition. Layer scaling does not change the measured
                // size, so neighbouring buttons do not shift.
                scaleX = scale.value
                scaleY = scale.value
            }
        },
        enabled = enabled,
        shapes = shapes,
        colors = resolvedColors,
        elevation = elevation,
        border = stroke,
        contentPadding = contentPadding,
        interactionSource = source,
        content = content
    )
}

/**
 * This is the trailing toggle half, with the same keyboard-focus colors and scaling as the leading
 * half; it reports checked changes instead of clicks.
 */
@ExperimentalMaterial3ExpressiveApi
@Composable
fun TvAwareTonalTrailingButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapes: SplitButtonShapes = SplitButtonDefaults.trailingButtonShapesFor(SplitButtonDefaults.SmallContainerHeight),
    colors: ButtonColors = ButtonDefaults.filledTonalButtonColors(),
    elevation: ButtonElevation = ButtonDefaults.filledTonalButtonElevation(),
    stroke: BorderStroke? = null,
    contentPadding: PaddingValues = SplitButtonDefaults.trailingButtonContentPaddingFor(SplitButtonDefaults.SmallContainerHeight),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit
) {
    // Same rule as in the leading button: this source must also be the one passed to the inner
    // button.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    val inputMode = LocalInputModeManager.current.inputMode
    val isFocused by source.collectIsFocusedAsState()
    val isPressed by source.collectIsPressedAsState()

    val focusedSurface = MaterialTheme.colorScheme.inverseSurface
    val focusedContent = MaterialTheme.colorScheme.inverseOnSurface
    val focusedColors = remember(colors, focusedSurface, focusedContent) {
        colors.copy(
            containerColor = focusedSurface,
            contentColor = focusedContent
        )
    }

    val resolvedColors = if (inputMode == InputMode.Keyboard && isFocused) {
        focusedColors
    } else {
        colors
    }

    val scale = animateFloatAsState(
        targetValue = if (inputMode == InputMode.Keyboard && isFocused && !isPressed) 1.025f else 1f
    )

    // The checked value passes through untouched, and the focus styling ignores it. A checked
    // trailing button therefore still takes the inverse colors while focused.
    SplitButtonDefaults.TonalTrailingButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.graphicsLayer {
            if (inputMode == InputMode.Keyboard && isFocused) {
                scaleX = scale.value
                scaleY = scale.value
            }
        },
        enabled = enabled,
        shapes = shapes,
        colors = resolvedColors,
        elevation = elevation,
        border = stroke,
        contentPadding = contentPadding,
        interactionSource = source,
        content = content
    )
}
