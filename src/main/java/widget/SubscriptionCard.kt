/*
 * Draws a clickable card offering a subscription, with a money icon and a title on a medium-shaped
 * surface that has no elevation or border. A single remembered interaction source is shared with
 * the Surface, so the focus and press states read here come from the card's own input. Outside
 * touch mode, a focused card switches to the theme's inverse colors and grows slightly, settling
 * back while pressed. In touch mode it keeps the theme-based surface color and stays at normal
 * size.
 */
package widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.palette.AppTheme
import com.syravio.helper.prod.R
import app.ui.palette.contentColorFor
import app.ui.palette.isInDarkTheme

@Composable
fun SubscriptionCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; it must be the one handed to Surface,
    // or the focus and press states collected below would never change.
    val interactionSource = remember { MutableInteractionSource() }
    val inputModeManager = LocalInputModeManager.current
    val isTouchMode = inputModeManager.inputMode == InputMode.Touch
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    // Example: a card focused by keys and not pressed targets 1.025, so a 200 dp wide card draws
    // about 205 dp wide; pressing it or being in touch mode animates back to 1.
    val scale by animateFloatAsState(
        targetValue = if (!isTouchMode && isFocused && !isPressed) 1.025f else 1f
    )

    // The base color follows the app's dark-theme check, and contentColor is derived from it so
    // the text and icon contrast with this surface.
    var color = if (isInDarkTheme()) {
        AppTheme.colors.darkSurface()
    } else {
        AppTheme.colors.lightSurface()
    }
    var contentColor = AppTheme.colors.contentColorFor(color)

    // Key-navigation focus switches the card to inverted colors
    if (!isTouchMode && isFocused) {
        color = MaterialTheme.colorScheme.inverseSurface
    }
    // The content color is replaced under the same condition as the surface, so the two inverse
    // colors always change together.
    if (!isTouchMode && isFocused) {
        contentColor = MaterialTheme.colorScheme.inverseOnSurface
    }
    Surface(
        onClick = onClick,
        modifier = modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
        },
        shape = MaterialTheme.shapes.medium,
        color = color,
        contentColor =contentColor ,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null,
        interactionSource = interactionSource
    ) {
        SubscriptionCardContent()
    }
}

/** The card's offer: the money icon beside the subscription title. */
@Composable
private fun SubscriptionCardContent() {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(R.drawable.ic_money), contentDescription = null)
        Text(stringResource(R.string.subscribebox_title), style = MaterialTheme.typography.titleMedium)
    }
}
