/*
 * Draws a preference row that can be toggled: a surface holding an optional icon, a title with an
 * optional summary, and a switch that only shows the state. The surface owns the checked state and
 * the click handling. When the row has focus and the input mode is keyboard, the row and the
 * switch both swap to inverse-surface colors, and the switch grows by 5 percent unless it is
 * pressed. A single interaction source carries the surface's focus and press events into these
 * visual changes.
 */
package app.preferences

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.unit.dp

/**
 * The row does not hold the checked value; it only reports the flipped value through
 * onCheckedChange, so the switch changes only when the caller recomposes with the new isChecked.
 */
@Composable
public fun SwitchPreference(
    title: @Composable () -> Unit,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = androidx.compose.ui.Modifier,
    summary: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    preferenceColors: PreferenceColors = PreferenceDefaults.colors(),
    switchColors: SwitchColors = SwitchDefaults.colors(),
    shape: Shape = MaterialTheme.shapes.extraSmall,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Focus alone is not enough for the highlight; it also needs keyboard input, so touch users
    // never get the focus styling.
    val inputMode = LocalInputModeManager.current.inputMode
    val isFocused by interactionSource.collectIsFocusedAsState() // Monitor the preference's focus state
    // Press state is used only to drop the scale back to 1 while the row is held.
    val isPressed by interactionSource.collectIsPressedAsState()
    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    val inverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface
    // Keyed on all three inputs, so the copied colors are rebuilt only when the theme or the
    // passed colors change.
    val cardColors =
        remember(preferenceColors, inverseSurface, inverseOnSurface) {
            preferenceColors.copy(
                containerColor = inverseSurface,
                contentColor = inverseOnSurface,
            )
        }
    // Checked and unchecked swap the two inverse colors so the switch stays visible on the inverse
    // card. For example, a checked thumb matches the card while its track contrasts with it.
    val adaptedSwitchColors =
        remember(switchColors, inverseSurface, inverseOnSurface) {
            switchColors.copy(
                checkedThumbColor = inverseSurface,
                checkedTrackColor = inverseOnSurface,
                checkedBorderColor = Color.Transparent,
                checkedIconColor = inverseOnSurface,
                uncheckedThumbColor = inverseOnSurface,
                uncheckedTrackColor = inverseSurface,
                uncheckedBorderColor = inverseOnSurface,
                uncheckedIconColor = inverseSurface
            )
        }

    // Pick the colors based on whether the preference has keyboard focus
    val isKeyboardFocused: Boolean = inputMode == InputMode.Keyboard && isFocused
    val pickedCardColors = if (isKeyboardFocused) cardColors else preferenceColors
    val pickedSwitchColors = if (isKeyboardFocused) adaptedSwitchColors else switchColors


    // Targets 1.05 only when the row is keyboard-focused and not pressed, so pressing a focused
    // row animates the switch back to 1.
    val scale: Float by animateFloatAsState(targetValue = if (inputMode == InputMode.Keyboard && isFocused && !isPressed) 1.05f else 1f)

    // Resolved from whichever color set was picked, so both focus and the enabled flag shape the
    // final colors.
    val containerColor = pickedCardColors.pickContainerColor(enabled)
    val contentColor = pickedCardColors.pickContentColor(enabled)

    // The checked overload of Surface makes the whole row toggleable. Passing it the shared
    // interactionSource is what feeds the focus and press states read above.
    Surface(
        checked = isChecked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        interactionSource = interactionSource,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon?.invoke()
            // weight(1f) gives the text all the leftover width, which pushes the switch to the
            // row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Gives the title bodyLarge as its default text style, and the summary below gets
                // bodyMedium.
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodyLarge,
                    content = title,
                )
                if (summary != null) {
                    CompositionLocalProvider(
                        LocalTextStyle provides MaterialTheme.typography.bodyMedium,
                        content = summary,
                    )
                }
            }
            Switch(
                checked = isChecked,
                onCheckedChange = null, // Toggling is handled by the Surface
                modifier =
                    Modifier.graphicsLayer {
                        // Scaling inside graphicsLayer affects only drawing, not layout, so the
                        // enlarged switch does not push the text aside.
                        if (inputMode == InputMode.Keyboard) {
                            if (isFocused) {
                                scaleX = scale
                                scaleY = scale
                            }
                        }
                    },
                enabled = enabled,
                colors = pickedSwitchColors,
            )
        }
    }
}
