/*
 * Lays out split rows as a padded vertical column and, during measurement, records each row's
 * vertical centre into a shared state list. The caller reads that list to draw beside the rows,
 * and every measure pass rewrites it.
 */
package com.syravio.presentation.installer

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class SplitsColumnMeasurePolicy(
    private val heights: SnapshotStateList<Float>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val verticalPadding = 4.dp.roundToPx()
        // Children get the width minus this inset and are placed at x equal to it, leaving a left
        // gutter.
        val horizontalPadding = 48.dp.roundToPx()

        val placeables = measurables.map {
            it.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = constraints.maxWidth - horizontalPadding,
                    minHeight = 0
                )
            )
        }

        // Vertical centre of each split, used by the caller to draw alongside the rows
        heights.clear()
        // Example: with 8px top padding and rows 20 and 30 tall, heights becomes [18, 43] and the
        // column is 58 tall, with no bottom padding added.
        var yPosition = verticalPadding
        placeables.forEach {
            heights.add(yPosition + (it.height / 2.0f))
            yPosition += it.height
        }

        return layout(constraints.maxWidth, yPosition) {
            placeSplits(placeables, verticalPadding, horizontalPadding)
        }
    }

    private fun Placeable.PlacementScope.placeSplits(placeables: List<Placeable>, top: Int, left: Int) {
        var yPos = top
        placeables.forEach {
            it.place(left, yPos)
            yPos += it.height
        }
    }
}
