package widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Outlined variant of [TvAwareButton]: its colors, border and no elevation, with the same focus
 * handling.
 */
@Composable
fun TvAwareOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) = TvAwareButton(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    colors = ButtonDefaults.outlinedButtonColors(),
    elevation = null,
    border = ButtonDefaults.outlinedButtonBorder(enabled),
    content = content,
)
