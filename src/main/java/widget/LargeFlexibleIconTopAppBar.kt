/*
 * Draws a large collapsible top app bar with an icon beside the title, stacked as two rows. The
 * top row keeps the collapsed height, carries the action icons and is padded by the full window
 * insets. The bottom row shrinks as the scroll behavior's heightOffset moves toward its limit.
 * Both rows read the same collapsedFraction lambda to interpolate the icon size, title style and
 * container color. A drag on the bar changes heightOffset directly, and settleAppBar then flings
 * and snaps it when the drag ends. The bottom row reports its measured height back into the state
 * as the offset limit.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package widget

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isFinite
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.lerp
import kotlin.math.abs
import app.ui.palette.AppTheme

/**
 * Horizontal padding applied to the navigation icon and the action icons.
 */
private val NavigationIconPadding = 4.dp

/**
 * The default size of the icon used in the app bar
 */
private val IconSize = 28.dp

/**
 * Padding between the icon and the title of a top app bar.
 */
internal val IconTitleGap = (16.dp - NavigationIconPadding)

/**
 * Without a scrollBehavior the collapsed fraction is always 0, so the bar stays fully expanded and
 * cannot be dragged. The two TopAppBarLayout rows get the same slots, but different offsets, stub
 * heights and semantics flags.
 */
@ExperimentalMaterial3Api
@Composable
fun LargeFlexibleIconTopAppBar(
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    collapsedHeight: Dp = TopAppBarDefaults.LargeAppBarCollapsedHeight,
    expandedHeight: Dp = 160.dp,
    collapsedTextStyle: TextStyle = MaterialTheme.typography.titleLarge,
    expandedTextStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    collapsedIconSize: Dp = 32.dp,
    expandedIconSize: Dp = 56.dp,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    // Unspecified or infinite heights would make the stub sizes below meaningless, so composition
    // fails fast with IllegalArgumentException.
    require(collapsedHeight.isSpecified && collapsedHeight.isFinite) {
        "The collapsedHeight is expected to be specified and finite"
    }
    require(expandedHeight.isSpecified && expandedHeight.isFinite) {
        "The expandedHeight is expected to be specified and finite"
    }
    // This keeps the bottom row's stub, expandedHeight - collapsedHeight, from going negative.
    // With the default 160.dp expanded height, a 64.dp collapsed height leaves a 96.dp stub.
    require(expandedHeight >= collapsedHeight) {
        "The expandedHeight is expected to be greater or equal to the collapsedHeight"
    }

    // This converts the 28.dp icon size to pixels for the current density, for example 56 px at
    // density 2. Only the bottom row receives it, and the top row gets 0.
    val iconSizePx = LocalDensity.current.run { IconSize.roundToPx() }

    // The fraction is wrapped in a lambda so that callers read it at the point of use, such as
    // draw or layout, rather than during this composition. It falls back to 0f, meaning expanded,
    // when there is no scroll behavior.
    val collapsedFraction: () -> Float = remember(scrollBehavior) {
        { scrollBehavior?.state?.collapsedFraction ?: 0f }
    }

    // Define the container color, which changes with the collapsed fraction.
    val appBarContainerColor: () -> Color = remember(colors, collapsedFraction) {
        { colors.containerColor(collapsedFraction()) }
    }

    // The actions are wrapped in an end-aligned, vertically centered Row. Only the top row is
    // given this; the bottom row gets an empty slot, so the actions appear once and never move.
    val actionsRow = @Composable {
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
    }

    // Only one of the two rows is exposed to accessibility at a time.
    val hideTopRowSemantics by remember(collapsedFraction) { derivedStateOf { collapsedFraction() < 0.5f } }
    // The two flags are always opposite. At a fraction of 0.3 the top row is hidden from
    // accessibility and the bottom row is exposed, and at 0.7 it is the reverse. Because of
    // derivedStateOf, recomposition happens only when the fraction crosses 0.5.
    val hideBottomRowSemantics = !hideTopRowSemantics

    // Define the dragging modifier.
    val appBarDragModifier =
        if (scrollBehavior != null && !scrollBehavior.isPinned) {
            // Each drag delta is added straight to heightOffset, which TopAppBarState keeps
            // between heightOffsetLimit and 0. When the drag stops, settleAppBar continues with
            // the release velocity and the behavior's fling and snap specs.
            Modifier.draggable(
                state = rememberDraggableState { delta -> scrollBehavior.state.heightOffset += delta },
                orientation = Orientation.Vertical,
                onDragStopped = { velocity ->
                    settleAppBar(
                        scrollBehavior.state,
                        velocity,
                        scrollBehavior.flingAnimationSpec,
                        scrollBehavior.snapAnimationSpec
                    )
                }
            )
        } else {
            // A pinned or absent scroll behavior gets a plain Modifier, so dragging the bar does
            // nothing.
            Modifier
        }

    // drawBehind calls the color lambda in the draw phase, so a color change only redraws. The top
    // row always passes an offset of 0 and the collapsedHeight stub, so it never shrinks. The
    // bottom row reads the live heightOffset and is padded only horizontally, because the top row
    // already took the vertical insets.
    Column(
        modifier = modifier
            .then(appBarDragModifier)
            .drawBehind { drawRect(appBarContainerColor()) }
            .semantics { isTraversalGroup = true }
            .pointerInput(Unit) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top row of the component, showing the collapsed layout.
        TopAppBarLayout(
            modifier = Modifier.windowInsetsPadding(windowInsets).clipToBounds(),
            heightOffset = { 0f },
            collapsedFraction = collapsedFraction,
            navigationIconContentColor = colors.navigationIconContentColor,
            titleContentColor = colors.titleContentColor,
            actionIconContentColor = colors.actionIconContentColor,
            subtitleContentColor = colors.subtitleContentColor,
            title = title,
            collapsedTextStyle = collapsedTextStyle,
            expandedTextStyle = expandedTextStyle,
            icon = icon,
            collapsedIconSize = collapsedIconSize,
            expandedIconSize = expandedIconSize,
            iconSizePx = 0,
            hideTitleSemantics = hideTopRowSemantics,
            navigationIcon = navigationIcon,
            actions = actionsRow,
            stubPaddingSize = collapsedHeight,
            stubPadding = TopAppBarDefaults.ContentPadding,
            usingExpandedLayout = false
        )

        // The bottom part of the component, which collapses while scrolling.
        TopAppBarLayout(
            modifier = Modifier
                .windowInsetsPadding(windowInsets.only(WindowInsetsSides.Horizontal))
                .clipToBounds()
                .adjustHeightOffsetLimit(scrollBehavior),
            heightOffset = { scrollBehavior?.state?.heightOffset ?: 0f },
            collapsedFraction = collapsedFraction,
            navigationIconContentColor = colors.navigationIconContentColor,
            titleContentColor = colors.titleContentColor,
            actionIconContentColor = colors.actionIconContentColor,
            subtitleContentColor = colors.subtitleContentColor,
            title = title,
            collapsedTextStyle = collapsedTextStyle,
            expandedTextStyle = expandedTextStyle,
            icon = icon,
            collapsedIconSize = collapsedIconSize,
            expandedIconSize = expandedIconSize,
            iconSizePx = iconSizePx,
            hideTitleSemantics = hideBottomRowSemantics,
            navigationIcon = navigationIcon,
            actions = {},
            stubPaddingSize = expandedHeight - collapsedHeight,
            stubPadding = TopAppBarDefaults.ContentPadding,
            usingExpandedLayout = true
        )
    }
}

/**
 * This renders the bar in the app theme with an empty icon and only a title, using every other
 * default.
 */
@Preview
@Composable
private fun LargeFlexibleTopAppBar_Preview() {
    AppTheme {
        // No scrollBehavior is passed, so the preview shows the fully expanded state.
        LargeFlexibleIconTopAppBar(
            icon = {},
            title = { Text("Large Flexible Top App Bar") }
        )
    }
}

/** Reads a float when it is needed, so reading it during layout does not recompose. */
typealias FloatProvider = () -> Float

/**
 * Lays out one row of the bar, with every slot tagged by a layoutId for the measure policy. The
 * title is composed three times: a collapsed-style copy, an expanded-style copy and a visible copy
 * with an interpolated style. The two style copies have their semantics cleared, so a screen
 * reader reaches the title at most once per row.
 */
@Composable
private fun TopAppBarLayout(
    modifier: Modifier,
    heightOffset: FloatProvider,
    collapsedFraction: FloatProvider,
    navigationIconContentColor: Color,
    titleContentColor: Color,
    subtitleContentColor: Color,
    actionIconContentColor: Color,
    title: @Composable () -> Unit,
    collapsedTextStyle: TextStyle,
    expandedTextStyle: TextStyle,
    icon: @Composable () -> Unit,
    collapsedIconSize: Dp,
    expandedIconSize: Dp,
    iconSizePx: Int,
    hideTitleSemantics: Boolean,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    stubPaddingSize: Dp,
    stubPadding: PaddingValues,
    usingExpandedLayout: Boolean
) {
    // The children's layoutId strings below are what the measure policy matches. Renaming one
    // changes which child it can find.
    // Create the policy for measuring and positioning the children
    val measurePolicy = remember(
        heightOffset,
        collapsedFraction,
        iconSizePx,
        stubPaddingSize,
        usingExpandedLayout
    ) {
        // Lambdas for the offset and fraction are passed rather than their values. The policy is
        // rebuilt only when a remember key changes, not on every scroll frame.
        TopAppBarMeasurePolicy(
            heightOffset,
            collapsedFraction,
            stubPaddingSize,
            stubPadding,
            usingExpandedLayout
        )
    }

    // Compose the Layout
    Layout(
        content = {
            Box(
                modifier =
                    Modifier
                        .layoutId("navigationIcon")
                        .padding(start = NavigationIconPadding)
            ) {
                // The navigation icon takes its own content color from the colors object, which
                // overrides the ambient LocalContentColor.
                CompositionLocalProvider(
                    LocalContentColor provides navigationIconContentColor,
                    content = navigationIcon
                )
            }

            /*
             * Collapsed and expanded icon sizes, used by the measure policy
             */

            Spacer(
                Modifier
                    .layoutId("collapsedIcon")
                    .size(collapsedIconSize)
            )

            Spacer(
                Modifier
                    .layoutId("expandedIcon")
                    .size(expandedIconSize)
            )

            // The icon size moves from the expanded to the collapsed size.
            val currIconSize = lerp(
                start = expandedIconSize,
                stop = collapsedIconSize,
                fraction = collapsedFraction.invoke()
            )

            Box(
                modifier =
                    Modifier
                        .layoutId("icon")
                        .size(currIconSize),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = true
            )
            {
                // The icon slot's size is interpolated from expanded to collapsed. With the 56.dp
                // and 32.dp defaults at a fraction of 0.5, it is 44.dp. Because this reads
                // collapsedFraction during composition, the content recomposes as the bar
                // collapses. The icon is tinted with subtitleContentColor.
                ProvideContentColor(
                    contentColor = subtitleContentColor,
                    block = icon
                )
            }

            // Collapsed title
            Box(
                modifier = Modifier
                    .layoutId("collapsedTitle")
                    .clearAndSetSemantics { },
                contentAlignment = Alignment.TopStart
            ) {
                // This copy has its semantics cleared, so its text is never announced even though
                // it is composed.
                ProvideTextStyle(value = collapsedTextStyle, content = title)
            }

            /*
             * Expanded title
             */

            Box(
                modifier = Modifier
                    .layoutId("expandedTitle")
                    .clearAndSetSemantics { },
                contentAlignment = Alignment.TopStart
            ) {
                // Like the collapsed copy, this one is silent to accessibility. It differs only in
                // using expandedTextStyle.
                ProvideTextStyle(value = expandedTextStyle, content = title)
            }

            /*
             * Visible title
             */

            Box(
                modifier = Modifier
                    .layoutId("title")
                    .then(
                        other = when {
                            // When the row's flag is set, the visible title is also removed from
                            // the semantics tree, leaving the other row's title as the one
                            // announced.
                            hideTitleSemantics -> Modifier.clearAndSetSemantics { }

                            else -> Modifier
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {

                // The style is interpolated from expanded at fraction 0 to collapsed at fraction
                // 1. Midway, sizes such as the font size fall between the two styles' values.
                ProvideContentColorTextStyle(
                    contentColor = titleContentColor,
                    textStyle = lerp(
                        start = expandedTextStyle,
                        stop = collapsedTextStyle,
                        fraction = collapsedFraction.invoke()
                    ),
                    content = title
                )
            }

            /*
             * Action icons
             */
            Box(
                modifier = Modifier
                    .layoutId("actionIcons")
                    .padding(end = NavigationIconPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // The top row fills this slot with the actionsRow, and the bottom row passes an
                // empty lambda, so this Box is empty there.
                CompositionLocalProvider(
                    LocalContentColor provides actionIconContentColor,
                    content = actions
                )
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * This only scopes LocalContentColor to the block; the text style is left as it is.
 */
@Composable
private fun ProvideContentColor(contentColor: (Color), block: @Composable (() -> Unit)) {
    CompositionLocalProvider(
        LocalContentColor provides (contentColor),
        content = block
    )
}

@Composable
private fun ProvideContentColorTextStyle(contentColor: Color, textStyle: TextStyle, content: @Composable (() -> Unit)) {
    // Merging onto the ambient style keeps any fields that the interpolated style leaves
    // unspecified, rather than replacing the whole style.
    val mergedStyle = LocalTextStyle.current.merge(textStyle)
    CompositionLocalProvider(LocalContentColor provides contentColor, LocalTextStyle provides mergedStyle, content = content)
}

/**
 * Updates the height offset limit of the scroll behavior's state from the measured height.
 */
private fun Modifier.adjustHeightOffsetLimit(scrollBehavior: TopAppBarScrollBehavior?) =
    scrollBehavior?.state?.let { state ->
        onSizeChanged { size -> state.heightOffsetLimit = -(size.height - state.heightOffset) }
    } ?: this

/**
 * Container color for the given collapsed fraction.
 */
@Stable
private fun TopAppBarColors.containerColor(colorTransitionFraction: Float): Color {
    // The easing makes the fraction grow slowly at first. The container stays close to
    // containerColor while barely scrolled and reaches scrolledContainerColor at a fraction of 1.
    return lerp(
        containerColor,
        scrolledContainerColor,
        FastOutLinearInEasing.transform(colorTransitionFraction)
    )
}

/**
 * Settles the app bar after a drag: continues a fling with the remaining velocity and then snaps
 * to the fully expanded or collapsed state. Returns the velocity that was not consumed.
 */
private suspend fun settleAppBar(
    state: TopAppBarState,
    velocity: Float,
    flingAnimationSpec: DecayAnimationSpec<Float>?,
    snapAnimationSpec: AnimationSpec<Float>?
): Velocity {
    // Nothing to settle when the app bar is already (nearly) expanded or fully collapsed.
    if (state.collapsedFraction < 0.01f || state.collapsedFraction == 1f) {
        // A fully collapsed bar, or one with less than 1% collapsed, is left as it is, and no
        // velocity is reported as remaining.
        return Velocity.Zero
    }
    // This starts as the full drag velocity, so if no fling runs, all of it is returned as
    // unconsumed.
    var remainingVelocity = velocity
    // The fling runs only when a decay spec exists and the speed exceeds 1 pixel per second.
    if (flingAnimationSpec != null && abs(velocity) > 1f) {
        var lastValue = 0f
        // The decay animation starts at 0 with the drag velocity, so its value is the cumulative
        // fling distance and not an offset.
        AnimationState(initialValue = 0f, initialVelocity = velocity)
            .animateDecay(flingAnimationSpec) {
                // This is the distance travelled since the previous frame. It is applied as a
                // change to heightOffset, so it combines with whatever offset the drag left.
                val delta = value - lastValue
                val initialHeightOffset = state.heightOffset
                state.heightOffset = initialHeightOffset + delta
                // The state clamps heightOffset, so at 0 or at the limit the offset moves less
                // than delta, or not at all. That shortfall triggers the cancellation below.
                val consumed = abs(initialHeightOffset - state.heightOffset)
                lastValue = value
                // The animation's current velocity is kept, so a cancelled fling still returns
                // whatever speed it had left.
                remainingVelocity = this.velocity
                // Stop once the offset no longer follows the animation.
                if (abs(delta - consumed) > 0.5f) this.cancelAnimation()
            }
    }
    // Snapping happens only when a snap spec exists. It always runs after the fling, so the bar
    // ends fully open or fully closed.
    if (snapAnimationSpec != null) {
        // Only an offset strictly between 0 and the limit, meaning partly collapsed, needs
        // snapping.
        if (state.heightOffset < 0 && state.heightOffset > state.heightOffsetLimit) {
            // The target is chosen by the fraction, which is heightOffset / heightOffsetLimit. For
            // example, with a limit of -96 and an offset of -30, the fraction is about 0.31, so
            // the bar snaps to 0 and expands. With an offset of -60, the fraction is 0.625, so it
            // snaps to -96.
            AnimationState(initialValue = state.heightOffset).animateTo(
                if (state.collapsedFraction < 0.5f) 0f else state.heightOffsetLimit,
                animationSpec = snapAnimationSpec
            ) {
                // Each animation frame writes its value to the state, which the bottom row reads
                // through its heightOffset lambda.
                state.heightOffset = value
            }
        }
    }
    // The leftover velocity is reported on the vertical axis only, because this bar moves only
    // vertically.
    return Velocity(0f, remainingVelocity)
}
