package widget

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.unit.dp

import app.ui.palette.AppTheme
import theme.contentColorFor
import theme.isInDarkTheme

@Composable
fun SubscriptionCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Shared with the Surface so its focus and press events drive the zoom and colors here.
    val interactionSource = remember { MutableInteractionSource() }
    val inputModeManager = LocalInputModeManager.current
    val isTouchMode = inputModeManager.inputMode == InputMode.Touch
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    // Same 1.025 focus zoom as TvAwareSwitch. Outside touch mode a press drops it back to 1.
    val scale by animateFloatAsState(
        targetValue = if (!isTouchMode && isFocused && !isPressed) 1.025f else 1f
    )

    var color = if (isInDarkTheme()) {
        AppTheme.background.darkSurface()
    } else {
        AppTheme.background.lightSurface()
    }
    // Derived from the unfocused color. The focus branches below replace both values together.
    var contentColor = contentColorFor(AppTheme.background, color)

    // Key-navigation focus switches the card to inverted colors
    if (!isTouchMode && isFocused) {
        color = MaterialTheme.colorScheme.inverseSurface
    }
    if (!isTouchMode && isFocused) {
        contentColor = MaterialTheme.colorScheme.inverseOnSurface
    }
    Surface(
        onClick = onClick,
        modifier = modifier.graphicsLayer {
            // Applied unconditionally. In touch mode the target is always 1, so no zoom shows.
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
