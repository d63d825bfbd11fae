/*
 * Wraps the Material 3 expressive filled tonal toggle button so that, while input comes from a
 * keyboard or D-pad and the button has focus, it draws in the theme's inverse surface colors and
 * grows slightly. One interaction source feeds the focus and press flags read here and is also
 * handed to the wrapped button, so that button's own events drive these flags. All other
 * parameters pass through unchanged.
 */
package widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ToggleButtonColors
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.ToggleButtonElevation
import androidx.compose.material3.FilledTonalToggleButtonDefaults
import androidx.compose.material3.ToggleButtonShapes
import androidx.compose.material3.FilledTonalToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager

@ExperimentalMaterial3ExpressiveApi
@Composable
fun TvAwareTonalToggleButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapes: ToggleButtonShapes = ToggleButtonDefaults.shapesFor(ButtonDefaults.MinHeight),
    colors: ToggleButtonColors = FilledTonalToggleButtonDefaults.colors(),
    elevation: ToggleButtonElevation? = ToggleButtonDefaults.elevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.contentPaddingFor(ButtonDefaults.MinHeight),
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit
) {
    // The inner button must share this source; without one created here when none is given, the
    // focus and press flags would never change.
    val interactionSource = interactionSource ?: remember { MutableInteractionSource() }
    val inputMode = LocalInputModeManager.current.inputMode
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()

    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    val inverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface

    // Inverse colors make the keyboard/D-pad focused button stand out
    val overriddenColors = remember(
        colors,
        inverseSurface,
        inverseOnSurface,
    ) {
        // Checked and unchecked slots get the same inverse pair, so a focused button looks alike
        // whether on or off; disabled colors keep the caller's values. The remember keys rebuild
        // this copy only when the colors or theme change.
        colors.copy(
            containerColor = inverseSurface,
            contentColor = inverseOnSurface,
            checkedContainerColor = inverseSurface,
            checkedContentColor = inverseOnSurface,
        )
    }

    // In touch mode a focused button keeps the caller's colors.
    val buttonColors = if (inputMode == InputMode.Keyboard && isFocused) overriddenColors else colors

    // Target is 1.025 while focused and not pressed, so pressing eases the button back to 1 as
    // press feedback.
    val scaleAnimation = animateFloatAsState(
        targetValue = if (inputMode == InputMode.Keyboard && isFocused && !isPressed) 1.025f else 1f
    )

    FilledTonalToggleButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.graphicsLayer {
            // Scale applies only while focused in keyboard mode, so after focus is lost the layer
            // snaps straight to normal size instead of showing the animation back to 1. Reading
            // the value inside this block updates the layer each frame without recomposition.
            if (inputMode == InputMode.Keyboard && isFocused) {
                scaleX = scaleAnimation.value
                scaleY = scaleAnimation.value
            }
        },
        enabled = enabled,
        shapes = shapes,
        colors = buttonColors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = content
    )
}
