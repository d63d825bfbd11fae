/*
 * Builds PreferenceColors from the current Material color scheme, and lets callers override any of
 * the four colors.
 */
package app.preferences

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

public object PreferenceDefaults {

    /**
     * Any argument left as Color.Unspecified falls back to a theme color. Enabled and disabled
     * containers use surfaceContainerHigh and surfaceContainerLow, and content uses onSurface.
     * Disabled content uses onSurface with alpha 0.7. The function must be composable because it
     * reads MaterialTheme.colorScheme.
     */
    @Composable
    public fun colors(
            containerColor: Color = Color.Unspecified,
            contentColor: Color = Color.Unspecified,
            disabledContainerColor: Color = Color.Unspecified,
            disabledContentColor: Color = Color.Unspecified,
    ): PreferenceColors =
                PreferenceColors(
                    containerColor = if (containerColor == Color.Unspecified) MaterialTheme.colorScheme.surfaceContainerHigh else containerColor,
                    disabledContainerColor = if (disabledContainerColor == Color.Unspecified) MaterialTheme.colorScheme.surfaceContainerLow else disabledContainerColor,
                    contentColor = if (contentColor == Color.Unspecified) MaterialTheme.colorScheme.onSurface else contentColor,
                    disabledContentColor = if (disabledContentColor == Color.Unspecified) MaterialTheme.colorScheme.onSurface.copy(0.7f) else disabledContentColor,
                )

}
