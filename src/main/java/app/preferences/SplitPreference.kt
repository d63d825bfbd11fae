/*
 * Draws a clickable preference row in which a title and optional supporting text sit beside an
 * optional leading slot, with a vertical divider before a trailing slot. SplitPreference reads the
 * input mode and the focus state of its interaction source, picks either the given colors or an
 * inverse-surface copy, and hands them to a Surface. The Surface handles clicks and focus, and
 * PreferenceRow lays out the slots and gives each one a text style.
 */
package app.preferences

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.unit.dp

@Composable
fun SplitPreference(
    title: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    supportingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: PreferenceColors = PreferenceDefaults.colors(),
    shape: Shape = MaterialTheme.shapes.extraSmall,
    source: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val mode = LocalInputModeManager.current.inputMode
    // Both keyboard input mode and focus must hold, so a row that is focused while in touch mode
    // keeps its normal colors.
    val focused by source.collectIsFocusedAsState()

    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    val inverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface
    // The copy is rebuilt only when the base colors or the theme's inverse pair change. The
    // disabled container also takes inverseOnSurface, and every other field stays as in colors.
    val revColors = remember(colors, inverseSurface, inverseOnSurface) {
        colors.copy(
            containerColor = inverseSurface,
            contentColor = inverseOnSurface,
            disabledContainerColor = inverseOnSurface
        )
    }
    // Inverted colors mark the preference while it has keyboard focus
    val pickedColors = if (mode == InputMode.Keyboard && focused) revColors else colors

    // Passing source to the Surface lets its focus events drive the focused state read above.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = pickedColors.pickContainerColor(enabled),
        contentColor = pickedColors.pickContentColor(enabled),
        interactionSource = source
    ) {
        PreferenceRow(
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            title = title,
            supportingContent = supportingContent
        )
    }
}

@Composable
private fun PreferenceRow(
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: @Composable () -> Unit,
    title: @Composable () -> Unit,
    supportingContent: @Composable (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        leadingContent?.invoke()
        // Weight 1 gives the text column all the width left after the leading and trailing slots,
        // which keeps the divider and trailing content at the end. The 16 dp gap appears only when
        // there is a leading slot.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = if (leadingContent != null) 16.dp else 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title defaults to bodyLarge and the supporting text to bodyMedium, and the
            // content can still override these styles locally.
            CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyLarge, content = title)
            if (supportingContent != null) {
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium,
                    content = supportingContent
                )
            }
        }
        VerticalDivider(
            modifier = Modifier.padding(8.dp),
            thickness = 1.dp
        )
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.labelMedium,
            content = trailingContent
        )
    }
}
