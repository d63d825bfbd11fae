/*
 * Draws a scrollbar track and thumb along the right or bottom edge of scrolling content and lets
 * the user drag the thumb to scroll. The factory holds the look, the haptics and the scroll
 * callback, and creates one node per scroll state and orientation. Each draw stores the thumb's
 * start, length and pixel thickness in node fields, and pointer handling reads those fields for
 * hit testing and for turning the finger's position back into a scroll offset. The callback
 * receives a change in offset, not a target.
 */
package widget

import androidx.compose.foundation.ScrollIndicatorFactory
import androidx.compose.foundation.ScrollIndicatorState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Custom scrollbar for vertical and horizontal scrolling
 */
data class MaterialScrollbarFactory(
    val thickness: Dp = 4.dp,
    val trackColor: Color = Color.LightGray,
    val thumbColor: Color = Color.DarkGray,
    val shape: Shape,
    val hapticFeedback: HapticFeedback,
    val onScrollByDelta: (Float) -> Unit,
) : ScrollIndicatorFactory {

    override fun createNode(state: ScrollIndicatorState, orientation: Orientation): DelegatableNode {
        return ScrollbarNode(
            state = state,
            factory = this,
            orientation = orientation,
        )
    }


    private class ScrollbarNode(
        private val state: ScrollIndicatorState,
        private val factory: MaterialScrollbarFactory,
        private val orientation: Orientation,
    ) : Modifier.Node(), DrawModifierNode, PointerInputModifierNode {
        /**
         * Backed by snapshot state, so reading it inside draw lets starting or ending a drag
         * redraw the bar.
         */
        private val drag = mutableStateOf(false)
        private var isDragging: Boolean
            get() = drag.value
            set(value) {
                drag.value = value
            }
        /**
         * Gap between the thumb's start and where the press landed, kept so the thumb does not
         * jump under the finger.
         */
        private var dragOffset = 0f
        /**
         * These three are written only by draw, so they stay zero before the first draw and are
         * not updated while the content fits.
         */
        private var thumbLength = 0f
        private var thumbStart = 0f
        private var thicknessPx = 0f

        override fun ContentDrawScope.draw() {
            drawContent()
            // Content no longer than the viewport has nothing to scroll, so no bar is drawn.
            if (state.contentSize <= state.viewportSize) return

            // Example: viewport 500 and content 2000 give ratio 0.25, a thumb 125 long, and at
            // scroll offset 600 a thumb start of 150.
            val scrollRatio = state.viewportSize.toFloat() / state.contentSize
            thumbLength = state.viewportSize * scrollRatio
            thumbStart = state.scrollOffset * scrollRatio

            thicknessPx = factory.thickness.toPx()
            // The bar is drawn twice as thick while dragging, but the hit test still uses the
            // normal thickness.
            val scaledThickness = if (isDragging) thicknessPx * 2 else thicknessPx

            val (offset, size) = when (orientation) {
                Orientation.Vertical -> {
                    Offset(size.width - scaledThickness, thumbStart) to
                            Size(scaledThickness, thumbLength)
                }

                Orientation.Horizontal -> {
                    Offset(thumbStart, size.height - scaledThickness) to
                            Size(thumbLength, scaledThickness)
                }
            }
            // The track runs along the thumb's edge; it is drawn first so the thumb paints over it.
            val (trackOffset, trackSize) = when (orientation) {
                Orientation.Vertical -> Offset(offset.x, 0f) to Size(size.width, this@draw.size.height)
                Orientation.Horizontal -> Offset(0f, offset.y) to Size(this@draw.size.width, size.height)
            }
            translate(trackOffset.x, trackOffset.y) {
                drawOutline(
                    outline = factory.shape.createOutline(
                        size = trackSize,
                        layoutDirection = layoutDirection,
                        density = Density(density),
                    ),
                    color = factory.trackColor,
                )
            }
            translate(offset.x, offset.y) {
                drawOutline(
                    outline = factory.shape.createOutline(
                        size = size,
                        layoutDirection = layoutDirection,
                        density = Density(density),
                    ),
                    color = factory.thumbColor,
                )
            }
        }

        override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
            // Only the last pointer change is read, so one pointer drives the drag.
            val change = pointerEvent.changes.lastOrNull() ?: return
            // Requiring previousPressed to be false means only the press-down starts a drag, not a
            // finger sliding onto the thumb.
            if (change.pressed && !isDragging && !change.previousPressed) {
                if (isThumbHit(bounds, change.position)) {
                    isDragging = true
                    dragOffset = (
                            when (orientation) {
                                Orientation.Vertical -> change.position.y
                                Orientation.Horizontal -> change.position.x
                            }
                            ) - thumbStart

                    factory.hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    change.consume()
                }
            } else if (change.pressed && isDragging) {
                val maxScroll = state.contentSize - state.viewportSize
                // trackLength divided by maxScroll equals viewport divided by content, so this
                // reverses draw's mapping from offset to thumb start.
                val trackLength = (state.viewportSize - thumbLength)

                val pointerPosition = when (orientation) {
                    Orientation.Vertical -> change.position.y
                    Orientation.Horizontal -> change.position.x
                }

                // Clamping keeps the thumb inside the track, so the target offset stays between 0
                // and maxScroll.
                val newThumbStart = (pointerPosition - dragOffset)
                    .coerceIn(0f, trackLength)

                val scrollProportion = if (trackLength > 0) newThumbStart / trackLength else 0f
                // Example with the numbers above: trackLength 375 and maxScroll 1500; pointer at
                // 200 with dragOffset 25 gives thumb start 175, proportion about 0.467, target
                // 700, so a delta of 100 is sent from offset 600.
                val targetOffset = scrollProportion * maxScroll
                factory.onScrollByDelta(targetOffset - state.scrollOffset)
                change.consume()
            } else if (!change.pressed) {
                // Any event with the pointer up ends the drag, which shrinks the bar on the next
                // draw.
                isDragging = false
            }
        }

        override fun onCancelPointerInput() {
            isDragging = false
        }

        // The touch area reaches 15 thicknesses in from the scrollbar's edge
        private fun isThumbHit(bounds: IntSize, position: Offset): Boolean = when (orientation) {
            Orientation.Vertical -> {
                // Example: 4dp at density 2 is 8px, so presses within 120px of the right edge and
                // along the thumb's length count as hits.
                val centerX = thicknessPx * 15
                position.x >= bounds.width - centerX &&
                        position.y in thumbStart .. thumbStart + thumbLength
            }

            Orientation.Horizontal -> {
                position.y >= bounds.height - (thicknessPx * 15) &&
                        position.x in thumbStart .. thumbStart + thumbLength
            }
        }
    }
}
