/*
 * Renders a preference row that pairs a title, an optional summary and an optional icon with a
 * Material 3 slider whose value is owned by the caller. A single interaction source is shared by
 * the surface indication, the slider and its thumb, so focus or presses on the slider show up
 * across the whole row. While that source is focused and input comes from a keyboard or D-pad, the
 * row swaps to inverse surface colors for both the container and the slider.
 */
package app.preferences

import androidx.annotation.IntRange
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
fun SliderPreference(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    @IntRange(from = 0) steps: Int = 0,
    summary: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    preferenceColors: PreferenceColors = PreferenceDefaults.colors(),
    colors: SliderColors = SliderDefaults.colors(),
    shape: Shape = MaterialTheme.shapes.extraSmall,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Keyboard input mode is the case where focus moves by key or D-pad navigation rather than by
    // touch.
    val inputMode = LocalInputModeManager.current.inputMode
    // Focus events come from the Slider, which emits into this same source, so focusing the slider
    // flips the row colors.
    val isFocused by interactionSource.collectIsFocusedAsState()

    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    val inverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface

    // Keyed on the base colors and both inverse colors, so the copy is rebuilt only when one of
    // them changes; disabled content also takes inverseOnSurface, so a disabled row keeps the
    // inverse look.
    val focusedPrefColors = remember(preferenceColors, inverseSurface, inverseOnSurface) {
        preferenceColors.copy(
            containerColor = inverseSurface,
            contentColor = inverseOnSurface,
            disabledContentColor = inverseOnSurface
        )
    }

    // Ticks take the opposite color to the track they sit on so they stay visible, and inactive
    // parts are drawn at 0.75 alpha.
    val focusedSliderColors = remember(colors, inverseSurface, inverseOnSurface) {
        colors.copy(
            thumbColor = inverseOnSurface,
            activeTrackColor = inverseOnSurface,
            activeTickColor = inverseSurface,
            inactiveTrackColor = inverseOnSurface.copy(0.75f),
            inactiveTickColor = inverseSurface.copy(0.75f)
        )
    }

    // Inverted colors are used only while focused with keyboard / D-pad navigation
    val isTv = inputMode == InputMode.Keyboard && isFocused

    // The indication is driven by the shared source, so pressed and focused effects cover the
    // whole surface, not just the slider.
    Surface(
        modifier = modifier
            .indication(interactionSource, LocalIndication.current),
        shape = shape,
        color = if (isTv) focusedPrefColors.pickContainerColor(enabled) else preferenceColors.pickContainerColor(
            enabled
        ),
        contentColor = if (isTv) focusedPrefColors.pickContentColor(enabled) else preferenceColors.pickContentColor(
            enabled
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null icon there is no child, so no 16.dp gap is added before the text column.
            icon?.invoke()
            // Weight 1f gives the column all the width left after the icon and padding.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodyLarge
                ) {
                    title()
                }
                if (summary != null) {
                    CompositionLocalProvider(
                        LocalTextStyle provides MaterialTheme.typography.bodyMedium
                    ) {
                        summary()
                    }
                }
                // The same color set goes to both the track and the custom thumb, so they switch
                // together.
                val colorsToUse = if (isTv) focusedSliderColors else colors
                // Steps 0 gives a continuous slider; otherwise there are steps plus 2 stops, for
                // example steps 3 over 0f..1f gives 0, 0.25, 0.5, 0.75 and 1. The value only moves
                // if the caller feeds the result of onValueChange back in.
                Slider(
                    value = value,
                    modifier = Modifier,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    colors = colorsToUse,
                    steps = steps,
                    interactionSource = interactionSource,
                    thumb = {
                        SliderDefaults.Thumb(
                            interactionSource = interactionSource,
                            colors = colorsToUse,
                            enabled = enabled,
                            thumbSize = DpSize(4.dp, 32.dp)
                        )
                    },
                    valueRange = valueRange,
                )
            }
        }
    }
}
