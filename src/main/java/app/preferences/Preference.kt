/*
 * Draws one settings row as a clickable Material Surface holding an optional icon and a column
 * with the title and an optional summary. Container and content colors come from a
 * PreferenceColors chosen by enabled state. While the row has focus under keyboard input, a copy
 * with the theme's inverse surface colors replaces it. The same interactionSource drives the
 * Surface's click and focus handling and is read back here to learn about focus.
 */
package app.preferences

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.unit.dp

/** A clickable preference row: icon, title and summary; inverse colors while keyboard-focused. */
@Composable
fun Preference(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    summary: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    colors: PreferenceColors = PreferenceDefaults.colors(),
    shape: Shape = MaterialTheme.shapes.extraSmall,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Same focus handling as SplitPreference.
    val focused by interactionSource.collectIsFocusedAsState()
    // Read on each composition so a theme change supplies new inverse colors, which re-keys the
    // copy below.
    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    val inverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface
    // The copy is rebuilt only when colors or either inverse color changes, not on every
    // recomposition.
    val focusedColors = remember(colors, inverseSurface, inverseOnSurface) {
        colors.copy(containerColor = inverseSurface, contentColor = inverseOnSurface)
    }
    // Focus alone is not enough: under touch input a focused row keeps its normal colors, so the
    // inverse look appears only during keyboard navigation.
    val keyboardFocused = LocalInputModeManager.current.inputMode == InputMode.Keyboard && focused
    val pickedColors = if (keyboardFocused) focusedColors else colors

    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = pickedColors.pickContainerColor(enabled),
        contentColor = pickedColors.pickContentColor(enabled),
        interactionSource = interactionSource,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When there is no icon, the Row holds only the column, so spacedBy adds no leading
            // gap.
            icon?.invoke()
            // weight(1f) gives the text column all width the icon leaves.
            Column(modifier = Modifier.weight(1f)) {
                // Title and summary take bodyLarge and bodyMedium through LocalTextStyle.
                CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyLarge, content = title)
                if (summary != null) {
                    CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyMedium, content = summary)
                }
            }
        }
    }
}
