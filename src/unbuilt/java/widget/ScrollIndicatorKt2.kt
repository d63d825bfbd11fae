package widget

import androidx.compose.foundation.ScrollIndicatorFactory
import androidx.compose.foundation.ScrollIndicatorState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.scrollIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.PreviewLightDark
import app.ui.palette.AppTheme

/**
 * Renders the preview twice, once in light mode and once in dark mode.
 */
@PreviewLightDark
@Composable
fun MaterialScrollIndicatorPreview() {
    AppTheme {
        ScrollIndicatorSingletons.screenContent()
    }
}

/**
 * The default colors and shape are read from the surrounding MaterialTheme, so the result follows
 * the caller's theme unless they are overridden.
 */
@Composable
fun rememberMaterialScrollbarFactory(
    trackColor: Color = MaterialTheme.colorScheme.secondaryContainer,
    thumbColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
    shape: Shape = MaterialTheme.shapes.medium,
    onScrollByDelta: (Float) -> Unit
) : MaterialScrollbarFactory {
    val currentOnScrollByDelta by rememberUpdatedState(onScrollByDelta)
    val localHapticFeedback = LocalHapticFeedback.current
    // The factory is rebuilt only when the track color, thumb color or shape changes. A new haptic
    // feedback instance on its own keeps the existing factory; a new callback is read at each call.
    return remember(trackColor, thumbColor, shape) {
        MaterialScrollbarFactory(
            trackColor = trackColor,
            thumbColor = thumbColor,
            shape = shape,
            hapticFeedback = localHapticFeedback,
            onScrollByDelta = { delta -> currentOnScrollByDelta(delta) }
        )
    }
}

/**
 * Draw scrolling indicators to the provided content.
 *
 * When [state] is null, no indicator is applied.
 *
 * @param state An implementation of [ScrollIndicatorState] to configure and control the behavior
 * of the scrolling indicator.
 * @param orientation The orientation of the scroll.
 * @param factory An implementation of [ScrollIndicatorFactory] that provides the logic for
 * creating, drawing, and animating the scroll indicator.
 */
fun Modifier.applyScrollIndicator(
    factory: ScrollIndicatorFactory,
    state: ScrollIndicatorState?,
    orientation: Orientation
): Modifier = then(if (state != null) Modifier.scrollIndicator(factory, state, orientation) else Modifier)
