/*
 * A Compose layout policy for a collapsing top app bar that measures its children by layoutId and
 * moves one icon and one title between an expanded, centered position and a collapsed position in
 * the title row. The measure pass first sizes the collapsed row, then the expanded center content.
 * It then sizes the moving title to a width interpolated by collapsedFraction. The layout height
 * follows scrolledOffset, clamped at zero, and placement interpolates each moving child's position
 * with the same fraction. The intrinsic methods sum the children's widths and take the largest
 * child height.
 */
package widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.roundToInt

/**
 * scrolledOffset and collapsedFraction are read on every measure pass, so a change in their values
 * only shows after the next measurement; collapsed chooses between the two base heights and hides
 * the navigation and action icons.
 */
class TopAppBarMeasurePolicy(
    val scrolledOffset: FloatProvider,
    val collapsedFraction: FloatProvider,
    val spacing: Dp,
    val contentPadding: PaddingValues,
    val collapsed: Boolean
) : MeasurePolicy {

  /**
   * Every layoutId listed below must exist among the children, because first throws
   * NoSuchElementException when no child matches.
   */
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    val leftPadding = contentPadding.calculateStartPadding(layoutDirection).roundToPx()
    val rightPadding = contentPadding.calculateEndPadding(layoutDirection).roundToPx()
    val topPadding = contentPadding.calculateTopPadding().roundToPx()
    val bottomPadding = contentPadding.calculateBottomPadding().roundToPx()
    // minWidth is dropped to 0 so each icon group can be narrower than a bar that is forced to a
    // fixed width.
    val navigationIconPlaceable: Placeable =
        measurables
            .first { it.layoutId == "navigationIcon" }
            .measure(constraints.copy(minWidth = 0))
    val actionIconsPlaceable: Placeable =
        measurables
            .first { it.layoutId == "actionIcons" }
            .measure(constraints.copy(minWidth = 0))
    val collapsedIconPlaceable: Placeable =
        measurables
            .first { it.layoutId == "collapsedIcon" }
            .measure(constraints.copy(minWidth = 0))
    // Also used as the horizontal gap between the moving icon and the moving title in the
    // collapsed position.
    val topSpace = 12.dp.roundToPx()
    // Example: maxWidth 400, icon widths 48, 96 and 24, topSpace 12 and paddings 16 + 16 give 188;
    // a negative result clamps to 0.
    val titleConstraints =
        if (constraints.maxWidth != Constraints.Infinity) {
          constraints.copy(
              minWidth = 0,
              maxWidth =
              (constraints.maxWidth -
                  navigationIconPlaceable.width -
                  actionIconsPlaceable.width -
                  collapsedIconPlaceable.width -
                  topSpace -
                  leftPadding -
                  rightPadding).coerceAtLeast(0)
          )
        } else {
          constraints.copy(minWidth = 0)
        }
    val titlePlaceable: Placeable =
        measurables
            .first { it.layoutId == "collapsedTitle" }
            .measure(titleConstraints)
    // Height of the collapsed title row, including vertical padding.
    val titleBarHeight =
        maxOf(
            collapsedIconPlaceable.height,
            titlePlaceable.height,
            actionIconsPlaceable.height,
            navigationIconPlaceable.height
        ) + topPadding + bottomPadding

    // Center Content
    val expandedIconPlaceable: Placeable =
        measurables
            .first { it.layoutId == "expandedIcon" }
            .measure(constraints.copy(minWidth = 0))
    val headIconSpacing = 8.dp.roundToPx()

    val headTitleConstraints = constraints.copy(
        minWidth = 0,
        maxWidth = constraints.maxWidth - leftPadding - rightPadding,
    )
    val headTitlePlaceable =
        measurables
            .first { it.layoutId == "expandedTitle" }
            .measure(headTitleConstraints)
    val centerContentHeight =
        expandedIconPlaceable.height + headIconSpacing + headTitlePlaceable.height + bottomPadding
    val iconPlaceable: Placeable =
        measurables
            .first { it.layoutId == "icon" }
            .measure(constraints.copy(minWidth = 0))
    // The moving title's width shrinks from the expanded width to the collapsed width.
    val collapseTitleSpacing =
        lerp(headTitleConstraints.maxWidth, titleConstraints.maxWidth, collapsedFraction.invoke())
    val collapsingTitlePlaceable: Placeable = measurables
        .first { it.layoutId == "title" }
        .measure(constraints
            .copy(
                minWidth = 0,
                maxWidth = collapseTitleSpacing,
            )
        )
    val heightOffset = titleBarHeight + centerContentHeight
    // roundToInt throws on NaN, so NaN is treated as no scroll.
    var offset = scrolledOffset.invoke()
    if (offset.isNaN()) offset = 0.0f
    var scrolledOffsetInt = offset.roundToInt()

    val height =
        (if (collapsed) {
          centerContentHeight
        } else {
          maxOf(titleBarHeight, titlePlaceable.height)
        })

    // Under an unbounded height the offset is ignored. Otherwise a negative offset shrinks the
    // bar: with a height of 120, -50 gives 70 and -200 clamps to 0.
    val layoutHeight =
        if (constraints.maxHeight == Constraints.Infinity) {
          height
        } else {
          (scrolledOffsetInt + height).coerceAtLeast(0)
        }

    // Shifts the vertical centre of the row icons by the top padding minus the bottom padding.
    val placementHeight = layoutHeight + topPadding - bottomPadding
    return layout(constraints.maxWidth, layoutHeight) {
      if (!collapsed) {
        navigationIconPlaceable.placeRelative(
            x = leftPadding,
            y = (placementHeight - navigationIconPlaceable.height) / 2
        )
      }
      // Alignment is computed in LTR, and placeRelative mirrors x under RTL.
      val horizontalAlignment = Alignment.CenterHorizontally
      val headTitleSpacing = constraints.maxWidth - leftPadding - rightPadding
      val headIconX =
          horizontalAlignment.align(expandedIconPlaceable.width, headTitleSpacing, LayoutDirection.Ltr)
      val headTitleX =
          horizontalAlignment.align(headTitlePlaceable.width, headTitleSpacing, LayoutDirection.Ltr)
      // When not collapsed, the expanded icon starts below the base height.
      val headIconY =
          if (collapsed) 0 else height
      val headTitleY = headIconY + headIconSpacing + iconPlaceable.height

      // The collapsed icon sits after the left padding and after whichever is wider, IconTitleGap
      // or the navigation icon.
      val collapseIconX = maxOf(IconTitleGap.roundToPx(), navigationIconPlaceable.width) + leftPadding
      val collapseTitleX = collapseIconX + topSpace + iconPlaceable.width
      // When collapsed this is centerContentHeight minus (titleBarHeight + centerContentHeight),
      // which is -titleBarHeight.
      val headFinalHeight =
          if (collapsed) {
            height - heightOffset
          } else {
            height
          }

      val iconY = (headFinalHeight - iconPlaceable.height) / 2
      val textY = (headFinalHeight - collapsingTitlePlaceable.height) / 2
      // A fraction of 0 puts the icon and title at their expanded positions, and a fraction of 1
      // puts them at their collapsed positions.
      val fraction = collapsedFraction.invoke()
      iconPlaceable.placeRelative(
          x = lerp(headIconX, collapseIconX, fraction),
          y = lerp(headIconY, iconY, fraction)
      )
      collapsingTitlePlaceable.placeRelative(
          x = lerp(headTitleX, collapseTitleX, fraction),
          y = lerp(headTitleY, textY, fraction)
      )
      if (!collapsed) {
        actionIconsPlaceable.placeRelative(
            x = constraints.maxWidth - actionIconsPlaceable.width - rightPadding,
            y = (placementHeight - actionIconsPlaceable.height) / 2
        )
      }
    }
  }

  /**
   * The width estimate treats all children as if they were laid side by side.
   */
  override fun IntrinsicMeasureScope.maxIntrinsicWidth(
      measurables: List<IntrinsicMeasurable>,
      height: Int
  ): Int = measurables.sumOf { it.maxIntrinsicWidth(height) }

  override fun IntrinsicMeasureScope.minIntrinsicWidth(
      measurables: List<IntrinsicMeasurable>,
      height: Int
  ): Int = measurables.sumOf { it.minIntrinsicWidth(height) }

  /**
   * The result is never smaller than spacing in pixels, and it is 0 only when spacing rounds to 0
   * and there are no children.
   */
  override fun IntrinsicMeasureScope.maxIntrinsicHeight(
      measurables: List<IntrinsicMeasurable>,
      height: Int
  ): Int =
      maxOf(
          spacing.roundToPx(),
          measurables.maxOfOrNull { it.maxIntrinsicHeight(height) } ?: 0
      )

  override fun IntrinsicMeasureScope.minIntrinsicHeight(
      measurables: List<IntrinsicMeasurable>,
      height: Int
  ): Int =
      maxOf(
          spacing.roundToPx(),
          measurables.maxOfOrNull { it.minIntrinsicHeight(height) } ?: 0
      )
}
