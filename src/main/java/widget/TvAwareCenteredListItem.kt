package widget

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Layout-only Material 3 centered list item,
 * centered version of
 * [androidx.compose.material3.ListItem]
 * @param modifier the [Modifier] to be applied to this list item
 * @param headlineContent the content of the headline of this list item. This component will
 * typically be a [Text] composable, but can be any composable.
 * @param overlineContent the content displayed above the [headlineContent]. This will typically
 * be a small [Text] composable if not null
 * @param supportingContent the content of the supporting text for this list item. This will
 * typically be a small [Text] composable if not null
 * @param leadingContent the content displayed at the start of this list item
 * @param trailingContent the content displayed at the end of this list item
 * @param enabled whether the enabled or the disabled content colors are used
 * @param colors [ListItemColors] that will be used to resolve the colors used for this list item in
 * different states. See [ListItemDefaults.colors].
 */
@Composable
fun CenteredListItemLayout(
    modifier: Modifier = Modifier,
    headlineContent: @Composable () -> Unit,
    overlineContent: @Composable (() -> Unit)?,
    supportingContent: @Composable (() -> Unit)?,
    leadingContent: @Composable (() -> Unit)?,
    trailingContent: @Composable (() -> Unit)?,
    enabled: Boolean,
    colors: ListItemColors,
) {
    // Each slot color is picked once from enabled. A disabled item uses the disabled variants for
    // every slot.
    val absoluteLeadingContentColor =
        if (enabled) colors.leadingContentColor else colors.disabledLeadingContentColor
    // This one color serves both the overline and the supporting text.
    val absoluteCenteredSupportingContentColor =
        if (enabled) colors.supportingContentColor else colors.disabledSupportingContentColor
    val absoluteContentColor = if (enabled) colors.contentColor else colors.disabledContentColor
    val absoluteTrailingContentColor =
        if (enabled) colors.trailingContentColor else colors.disabledTrailingContentColor

    // Row scope with verticalAlignment
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(space = 16.dp)
    ) {

        // show leading content - logo / icon / avatar ...
        if (leadingContent != null) {
            // Leading content gets a content color but no text style, so any text in it uses the
            // surrounding LocalTextStyle.
            CompositionLocalProvider(LocalContentColor provides absoluteLeadingContentColor) {
                leadingContent()
            }
        }

        // Column with vertical arrangement - verticalArrangement
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // provide the LocalContentColor and typography label small
            if (overlineContent != null) {
                // The overline sits above the headline. When it is null, nothing is composed and
                // no space is reserved.
                CompositionLocalProvider(
                    LocalContentColor provides absoluteCenteredSupportingContentColor,
                    LocalTextStyle provides MaterialTheme.typography.labelSmall
                ) {
                    overlineContent()
                }
            }

            // provide the LocalContentColor and typography body large
            CompositionLocalProvider(
                LocalContentColor provides absoluteContentColor,
                LocalTextStyle provides MaterialTheme.typography.bodyLarge,
            ) {
                // The headline is always composed, so the column is never empty.
                headlineContent()
            }

            // provide the LocalContentColor and typography body medium
            if (supportingContent != null) {
                // Supporting text sits below the headline. When it is null, nothing is composed.
                CompositionLocalProvider(
                    LocalContentColor provides absoluteCenteredSupportingContentColor,
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium,
                ) {
                    supportingContent()
                }
            }
        }

        // show trailing content - switch, icon button, image ...
        if (trailingContent != null) {
            // Trailing content gets labelMedium, so text in it is smaller than the bodyLarge
            // headline.
            CompositionLocalProvider(
                LocalContentColor provides absoluteTrailingContentColor,
                LocalTextStyle provides MaterialTheme.typography.labelMedium,
            ) {
                trailingContent()
            }
        }
    }
}

/**
 * Centered list item with click and long-click handling; it switches to inverse
 * colors while it is focused in keyboard input mode.
 */
@Composable
fun TvAwareCenteredListItem(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    overlineContent: @Composable (() -> Unit)? = null,
    supportingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: ListItemColors = ListItemDefaults.colors(),
    tonalElevation: Dp = ListItemDefaults.Elevation,
    shadowElevation: Dp = ListItemDefaults.Elevation,
    shape: Shape = RectangleShape,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {

    // Input mode is read here so that the focused colors can depend on whether the user is
    // navigating by keyboard.
    val currentInputMode = LocalInputModeManager.current.inputMode

    // interaction source for touch and key events
    val isFocused by interactionSource.collectIsFocusedAsState()

    // inverse list item colors created from input colors
    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    val inverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface
    // Arguments to copy are positional, so they follow the parameter order of ListItemColors.copy:
    // the first becomes the container color and the next five take inverseOnSurface. Any later
    // parameters keep their defaults. The result is rebuilt only when colors or either theme color
    // changes.
    val inverseListItemColors = remember(
        colors,
        inverseSurface,
        inverseOnSurface
    ) {
        // container color from inverseSurface, the next five colors from inverseOnSurface
        colors.copy(
            inverseSurface,
            inverseOnSurface,
            inverseOnSurface,
            inverseOnSurface,
            inverseOnSurface,
            inverseOnSurface
        )
    }

    // update list item colors based on whether it is focused
    val actualListItemColors =
        when (currentInputMode == InputMode.Keyboard && isFocused) {
            // Inverse colors need both keyboard input mode and focus. In touch mode the item keeps
            // the caller's colors even while it holds focus.
            true -> inverseListItemColors
            else -> colors
        }

    // combined clickable modifier
    val combinedClickableModifier = modifier.combinedClickable(
        enabled = enabled,
        onLongClick = onLongClick,
        interactionSource = interactionSource,
        onClick = onClick
    )
        .clip(shape = shape)

    // Surface - container color, shape, elevation
    Surface(
        modifier = combinedClickableModifier,
        shape = shape,
        color = actualListItemColors.containerColor,
        tonalElevation = tonalElevation,
        shadowElevation = shadowElevation,
    ) {
        // The same actualListItemColors drives the Surface container and the content colors, so
        // text and icons switch to inverseOnSurface together with the background. For example, a
        // 392dp wide item minus 16dp of padding on each side leaves a 360dp row. With a 40dp
        // leading slot, a 24dp trailing slot and two 16dp gaps, the text column gets 360 - 40 - 24
        // - 32 = 264dp.
        CenteredListItemLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues = contentPadding),
            headlineContent = headlineContent,
            overlineContent = overlineContent,
            supportingContent = supportingContent,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            enabled = enabled,
            colors = actualListItemColors,
        )
    }
}

/**
 * Centered focusable list item.
 */
@Composable
fun TvAwareCenteredListItem(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    overlineContent: @Composable (() -> Unit)? = null,
    supportingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    colors: ListItemColors = ListItemDefaults.colors(),
    tonalElevation: Dp = ListItemDefaults.Elevation,
    shadowElevation: Dp = ListItemDefaults.Elevation,
    shape: Shape = RectangleShape,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
) {

    val currentInputMode = LocalInputModeManager.current.inputMode
    // This overload owns its interaction source. The focusable modifier emits focus events into
    // it, and both isFocused and the indication read from the same source.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // inverse list item colors created from input colors
    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    val inverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface
    // Arguments to copy are positional, so they follow the parameter order of ListItemColors.copy:
    // the first becomes the container color and the next five take inverseOnSurface. The result is
    // rebuilt only when colors or either theme color changes.
    val inverseListItemColors = remember(
        colors,
        inverseSurface,
        inverseOnSurface
    ) {
        // container color from inverseSurface, the next five colors from inverseOnSurface
        colors.copy(
            inverseSurface,
            inverseOnSurface,
            inverseOnSurface,
            inverseOnSurface,
            inverseOnSurface,
            inverseOnSurface
        )
    }

    // create actual list item colors
    // update colors based on whether it is focused
    val actualListItemColors =
        when (currentInputMode == InputMode.Keyboard && isFocused) {
            // Inverse colors need both keyboard input mode and focus. In touch mode the item keeps
            // the caller's colors even while it holds focus.
            true -> inverseListItemColors
            else -> colors
        }

    // focusable item with indication
    val listFocusableItemModifier = modifier
        .focusable(interactionSource = interactionSource)
        .indication(interactionSource, LocalIndication.current)

    // This Surface has no onClick, so the item is not clickable. Focus comes only from the
    // focusable modifier passed in here.
    Surface(
        // focusable modifier
        modifier =  listFocusableItemModifier,
        // shape
        shape = shape,
        // color
        color = actualListItemColors.containerColor,
        // tonal elevation
        tonalElevation = tonalElevation,
        // shadow elevation
        shadowElevation = shadowElevation
    ) {
        // Enabled is always true because this overload takes no enabled parameter, so the disabled
        // colors are never used.
        CenteredListItemLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues = contentPadding),
            headlineContent = headlineContent,
            overlineContent = overlineContent,
            supportingContent = supportingContent,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            enabled = true,
            colors = actualListItemColors,
        )
    }
}

/**
 * Centered clickable list item.
 */
@Composable
fun TvAwareCenteredListItem(
    headlineContent: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    overlineContent: @Composable (() -> Unit)? = null,
    supportingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: ListItemColors = ListItemDefaults.colors(),
    tonalElevation: Dp = ListItemDefaults.Elevation,
    shadowElevation: Dp = ListItemDefaults.Elevation,
    shape: Shape = RectangleShape,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {

    val currentInputMode = LocalInputModeManager.current.inputMode

    // interaction source for touch and key events
    val isFocused by interactionSource.collectIsFocusedAsState()

    // inverse list item colors created from input colors
    val inverseSurface = MaterialTheme.colorScheme.inverseSurface
    val inverseOnSurface = MaterialTheme.colorScheme.inverseOnSurface
    // Arguments to copy are positional, so they follow the parameter order of ListItemColors.copy:
    // the first becomes the container color and the next five take inverseOnSurface. The result is
    // rebuilt only when colors or either theme color changes.
    val inverseListItemColors = remember(
        colors,
        inverseSurface,
        inverseOnSurface
    ) {
        // container color from inverseSurface, the next five colors from inverseOnSurface
        colors.copy(
            inverseSurface,
            inverseOnSurface,
            inverseOnSurface,
            inverseOnSurface,
            inverseOnSurface,
            inverseOnSurface
        )
    }

    // update list item colors based on whether it is focused
    val actualListItemColors =
        when (currentInputMode == InputMode.Keyboard && isFocused) {
            // Inverse colors need both keyboard input mode and focus. In touch mode the item keeps
            // the caller's colors even while it holds focus.
            true -> inverseListItemColors
            else -> colors
        }

    // Surface handles the click and emits its focus and press events into interactionSource. That
    // keeps isFocused in step with the focus this Surface receives.
    Surface(
        // on click
        onClick = onClick,
        // modifier
        modifier = modifier,
        // enabled
        enabled = enabled,
        // shape
        shape = shape,
        // color
        color = actualListItemColors.containerColor,
        // tonal elevation
        tonalElevation = tonalElevation,
        // shadow elevation
        shadowElevation = shadowElevation,
        // interaction source
        interactionSource = interactionSource
    ) {
        // The same actualListItemColors drives the Surface container and the content colors, so
        // text and icons switch to inverseOnSurface together with the background.
        CenteredListItemLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues = contentPadding),
            headlineContent = headlineContent,
            overlineContent = overlineContent,
            supportingContent = supportingContent,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            enabled = enabled,
            colors = actualListItemColors,
        )
    }
}
