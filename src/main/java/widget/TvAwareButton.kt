/*
 * Wraps the Material 3 filled, filled tonal and text buttons so they restyle themselves for D-pad
 * navigation. Each wrapper settles on one interaction source, collects its focus and press states,
 * and reads the current input mode from the composition. Only when the mode is Keyboard and the
 * button is focused does it switch to inverse-surface colors and apply an animated scale. With
 * touch input the caller's colors and size are kept, and all other parameters pass straight
 * through to the wrapped button.
 */
package widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager

/**
 * Button that, when focused in keyboard (D-pad) input mode, switches to inverse colors
 * and scales up slightly unless pressed.
 */
@Composable
fun TvAwareButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // A source from the caller is reused so outside observers see the same interactions; otherwise
    // one is remembered so it survives recomposition. The same instance must reach the Button
    // below, or the focus and press states collected here would never change.
    val resolvedInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    // This is read during composition, so switching between touch and keyboard input recomposes
    // and re-evaluates every focus check below.
    val inputMode = LocalInputModeManager.current.inputMode
    val focused by resolvedInteractionSource.collectIsFocusedAsState()
    val pressed by resolvedInteractionSource.collectIsPressedAsState()
    val colorScheme = MaterialTheme.colorScheme
    val tvFocusBackground = colorScheme.inverseSurface
    val tvFocusContent = colorScheme.inverseOnSurface
    val baseColors = colors
    // This is keyed on the base colors and both theme colors, so copy reruns only when one of them
    // changes. Disabled colors are carried over from the base unchanged.
    val focusedColors = remember(baseColors, tvFocusBackground, tvFocusContent) {
        baseColors.copy(
            containerColor = tvFocusBackground,
            contentColor = tvFocusContent,
        )
    }
    // The target is 1.025 only while keyboard-focused and not pressed. For example, a focused
    // button rests at 1.025; pressing sets the target to 1.0, so it animates down 2.5% and grows
    // back on release.
    val scale by animateFloatAsState(
        if (inputMode == InputMode.Keyboard && focused && !pressed) 1.025f else 1.0f
    )

    Button(
        onClick = onClick,
        modifier = modifier.graphicsLayer {
            // The scale is read inside the layer block, so animation frames update only the layer.
            // Outside keyboard focus nothing is assigned and the layer keeps its default scale of
            // 1.
            if (inputMode == InputMode.Keyboard && focused) {
                scaleX = scale
                scaleY = scale
            }
        },
        enabled = enabled,
        colors = if (inputMode == InputMode.Keyboard && focused) focusedColors else colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = resolvedInteractionSource,
        content = content,
    )
}

/**
 * Filled tonal variant of [TvAwareButton].
 */
@Composable
fun TvAwareFilledTonalButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.filledTonalButtonColors(),
    elevation: ButtonElevation? = ButtonDefaults.filledTonalButtonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // The same rule as in TvAwareButton applies here: the source collected here has to be the one
    // handed to FilledTonalButton.
    val resolvedInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val inputMode = LocalInputModeManager.current.inputMode
    val focused by resolvedInteractionSource.collectIsFocusedAsState()
    val pressed by resolvedInteractionSource.collectIsPressedAsState()
    val colorScheme = MaterialTheme.colorScheme
    val tvFocusBackground = colorScheme.inverseSurface
    val tvFocusContent = colorScheme.inverseOnSurface
    val baseColors = colors
    // Only the container and content colors are replaced, so a disabled tonal button still uses
    // the disabled colors from its tonal base.
    val focusedColors = remember(baseColors, tvFocusBackground, tvFocusContent) {
        baseColors.copy(
            containerColor = tvFocusBackground,
            contentColor = tvFocusContent,
        )
    }
    val scale by animateFloatAsState(
        if (inputMode == InputMode.Keyboard && focused && !pressed) 1.025f else 1.0f
    )

    // The focus colors override the tonal container, so a keyboard-focused tonal button gets the
    // same inverse-surface fill as the other two variants.
    FilledTonalButton(
        onClick = onClick,
        modifier = modifier.graphicsLayer {
            if (inputMode == InputMode.Keyboard && focused) {
                scaleX = scale
                scaleY = scale
            }
        },
        enabled = enabled,
        colors = if (inputMode == InputMode.Keyboard && focused) focusedColors else colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = resolvedInteractionSource,
        content = content,
    )
}

/**
 * Text button variant of [TvAwareButton].
 */
@Composable
fun TvAwareTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // A remembered fallback source is created only when the caller passes null; the resolved
    // source also goes to TextButton.
    val resolvedInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val inputMode = LocalInputModeManager.current.inputMode
    val focused by resolvedInteractionSource.collectIsFocusedAsState()
    val pressed by resolvedInteractionSource.collectIsPressedAsState()
    val colorScheme = MaterialTheme.colorScheme
    val tvFocusBackground = colorScheme.inverseSurface
    val tvFocusContent = colorScheme.inverseOnSurface
    val baseColors = colors
    // The default text button colors have a transparent container, so on keyboard focus this copy
    // gives the button a solid inverse-surface fill it otherwise lacks.
    val focusedColors = remember(baseColors, tvFocusBackground, tvFocusContent) {
        baseColors.copy(
            containerColor = tvFocusBackground,
            contentColor = tvFocusContent,
        )
    }
    // The scale follows the same rule as the other variants: 1.025 when keyboard-focused and
    // unpressed, 1.0 otherwise.
    val scale by animateFloatAsState(
        if (inputMode == InputMode.Keyboard && focused && !pressed) 1.025f else 1.0f
    )

    // Elevation defaults to null here, so unless the caller passes one, the focused look comes
    // only from the color swap and the scale.
    TextButton(
        onClick = onClick,
        modifier = modifier.graphicsLayer {
            if (inputMode == InputMode.Keyboard && focused) {
                scaleX = scale
                scaleY = scale
            }
        },
        enabled = enabled,
        colors = if (inputMode == InputMode.Keyboard && focused) focusedColors else colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = resolvedInteractionSource,
        content = content,
    )
}
