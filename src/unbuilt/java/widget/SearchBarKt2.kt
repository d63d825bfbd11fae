/*
 * Builds a Material 3 search bar from two composables: an input field and an app bar that places a
 * SearchBar between optional navigation and action icons. The input field expands the bar when it
 * is tapped, when Down is pressed outside touch mode, or when its text grows while it is focused.
 * All of these go through the shared SearchBarState, which the key, focus and lifecycle logic also
 * read. The input field wraps BasicTextField in a TextFieldDefaults decorator and watches one
 * interaction source for focus and for press-release pairs. The app bar derives container colors
 * from a scroll fraction, animates them and paints them at draw time through ColorProducer
 * lambdas.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AppBarWithSearchColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarScrollBehavior
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import bb.u_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import qb.k

/**
 * Horizontal padding around the SearchBar inside the app bar row.
 */
private val searchBarPadding: Dp = 12.dp
/**
 * Vertical padding around the SearchBar, paired with searchBarPadding.
 */
private val searchBarSpacing: Dp = 4.dp
/**
 * Inward shift for the input field's leading and trailing icons, and outer padding for the app
 * bar's navigation icon and actions.
 */
private val iconSpacing: Dp = 4.dp

/**
 * Lays the action slot out as a row packed to the end and centered vertically, so actions sit
 * flush right.
 */
@Composable
private fun TrailingActions(content: @Composable RowScope.() -> Unit) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

//invokes onClick when a press is released
private class PressReleaseCollector(
    private val onClick: () -> Unit
) : FlowCollector<Interaction> {
    /**
     * Set by a Press and consumed by the next Release, so a Release that arrives without a prior
     * Press triggers nothing.
     */
    private var isPressed = false

    override suspend fun emit(value: Interaction) {
        // Press and Release are the only interactions acted on; focus, hover and other types leave
        // the flag unchanged.
        when (value) {
            is PressInteraction.Press -> {
                isPressed = true
            }
            is PressInteraction.Release -> {
                if (isPressed) {
                    isPressed = false
                    onClick()
                }
            }
        }
    }

}

/**
 * Turns a press followed by a release on the field into a click, without adding a clickable
 * modifier that would compete with the text field's own gestures.
 */
@Composable
private fun DetectClickFromInteractionSource(
    interactionSource: InteractionSource,
    onClick: () -> Unit
) {
    // The effect restarts only when the source changes, so the collector keeps the onClick from
    // the launch that created it, and a new collector starts with its flag cleared.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect(PressReleaseCollector(onClick))
    }
}


//search input field that expands the search bar and manages its focus
@Composable
@ExperimentalMaterial3Api
fun InputFieldWithFixedFocus(
    textFieldState: TextFieldState,
    searchBarState: SearchBarState,
    onSearch: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    inputTransformation: InputTransformation? = null,
    outputTransformation: OutputTransformation? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine,
    scrollState: ScrollState = rememberScrollState(),
    shape: Shape = SearchBarDefaults.inputFieldShape,
    colors: TextFieldColors = SearchBarDefaults.inputFieldColors(),
    interactionSource: MutableInteractionSource? = null,
) {
    // One interaction source is shared by the focus read, BasicTextField, the decorator and the
    // click detector, so all of them see the same focus and press events.
    val interactionSourceWithDefault = interactionSource ?: remember { MutableInteractionSource() }
    val focusedState = interactionSourceWithDefault.collectIsFocusedAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current

    //Touch(tablet/phone) or Keyboard(desktop/web) input mode
    val isTouchMode = LocalInputModeManager.current.inputMode == InputMode.Touch

    // A color set on the style wins; only when it is Unspecified does the field fall back to
    // colors.textColor, with error fixed to false and the current focus.
    val textColor =
        textStyle.color.takeOrElse {
            colors.textColor(enabled, false, focusedState.value)
        }
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    val scope = rememberCoroutineScope()
    // Key handling runs before the text field sees the event, and returning true consumes Down so
    // the cursor does not move.
    val mod = modifier
        .onPreviewKeyEvent {
            // With a keyboard and the bar collapsed, Down opens the bar instead of moving focus.
            if (!isTouchMode && !isExpandedState(searchBarState) && it.key == Key.DirectionDown) {
                scope.launch {
                    searchBarState.animateToExpanded()
                }
                return@onPreviewKeyEvent true
            }
            // Once expanded, Down moves focus out of the field, down into the expanded content.
            if (isExpandedState(searchBarState) && it.key == Key.DirectionDown) {
                focusManager.moveFocus(FocusDirection.Down)
                return@onPreviewKeyEvent true
            }
            false
        }
        .sizeIn(
            minWidth = 360.dp,
            minHeight = SearchBarDefaults.InputFieldHeight,
            maxWidth = 720.dp
        )

    val cursorBrush = SolidColor(colors.cursorColor(isError = false))
    // Asks for the Search IME action, which the handler on the next line answers by calling
    // onSearch with the current text.
    val mergedKeyboardOptions = keyboardOptions.merge(KeyboardOptions(imeAction = ImeAction.Search))
    val keyboardActions =  KeyboardActionHandler { onSearch(textFieldState.text.toString()) }
    // Icons are wrapped in layers that shift them inward by iconSpacing before the decorator
    // places them.
    val leading = leadingIcon?.let { icon -> @Composable { InputFieldLeadingLayer(icon) } }
    val trailing = trailingIcon?.let { icon -> @Composable { InputFieldTrailingLayer(icon) } }
    val container = @Composable {
        InputFieldBackground(
            colors = colors,
            enabled = enabled,
            shape = shape,
            focused = focusedState
        )
    }
    // The decorator draws the placeholder, icons, prefix, suffix and the animated container around
    // the editable text, with no label padding.
    val decorator: TextFieldDecorator = TextFieldDefaults.decorator(
        state = textFieldState,
        enabled = enabled,
        lineLimits = lineLimits,
        outputTransformation = outputTransformation,
        interactionSource = interactionSourceWithDefault,
        placeholder = placeholder,
        leadingIcon = leading,
        trailingIcon = trailing,
        prefix = prefix,
        suffix = suffix,
        colors = colors,
        contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(),
        container = container
    )

    BasicTextField(
        state = textFieldState,
        modifier = mod,
        enabled = enabled,
        readOnly = readOnly,
        inputTransformation = inputTransformation,
        textStyle = mergedTextStyle,
        keyboardOptions = mergedKeyboardOptions,
        onKeyboardAction = keyboardActions,
        lineLimits = lineLimits,
        interactionSource = interactionSourceWithDefault,
        cursorBrush = cursorBrush,
        outputTransformation = outputTransformation,
        decorator = decorator,
        scrollState = scrollState,
    )
    //on resume, clear the focus of the text field while the search bar is collapsed
    DisposableEffect(searchBarState) {
        // Clearing focus on resume stops a collapsed bar from coming back with a focused field and
        // possibly the keyboard showing.
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME && !isExpandedState(searchBarState))
                // The true argument forces the clear even when the focused node would otherwise
                // keep focus.
                focusManager.clearFocus(true)
        }
        // Registered on the current lifecycle owner and removed in onDispose, so the observer
        // lives exactly as long as this effect's key.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // A tap that completes on a collapsed bar expands it; taps while expanded do nothing here.
    DetectClickFromInteractionSource(interactionSource = interactionSourceWithDefault) {
        if (!isExpandedState(searchBarState)) {
            scope.launch {
                searchBarState.animateToExpanded()
            }
        }
    }
    //Only expand search bar when the state of text field is increased with input
    LaunchedEffect(searchBarState, textFieldState) {
        // The check runs once when the effect starts, so text watching is set up only if the bar
        // is collapsed at that moment.
        if (!isExpandedState(searchBarState)) {
            // Holds the last seen length across emissions; it starts at the length present when
            // watching begins, so existing text does not count as input.
            val prevTextLengthRef = Ref.IntRef()
            prevTextLengthRef.element = textFieldState.text.length
            k.h1(
                snapshotFlow { textFieldState.text }
            ) { text ->
                if (text.length > prevTextLengthRef.element && !isExpandedState(searchBarState) && isFocusedState(focusedState)) {
                    scope.launch {
                        searchBarState.animateToExpanded()
                    }
                }
                // Updated on every text, growing or not, so the next comparison is against the
                // latest length.
                prevTextLengthRef.element = text.length
            }.collect { }
        }
    }

    // Read during composition, so these values are recomputed each time the field recomposes.
    val isExpanded = isExpandedState(searchBarState)
    val isFocused = isFocusedState(focusedState)
    //clear focus when the search bar collapses in touch mode
    val shouldClearFocus = !isExpanded && isFocused && isTouchMode
    // Keyed on isExpanded, so the effect reruns on each expand or collapse change, using the
    // shouldClearFocus captured from that composition.
    LaunchedEffect(isExpanded) {
        if (shouldClearFocus) {
            focusManager.clearFocus()
        }
    }
}



/**
 * Shifts the leading icon right by iconSpacing, toward the text.
 */
@Composable
private fun InputFieldLeadingLayer(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.offset(x = iconSpacing),
        contentAlignment = Alignment.TopStart,
        content = { content() }
    )
}

/**
 * Shifts the trailing icon left by iconSpacing, toward the text.
 */
@Composable
private fun InputFieldTrailingLayer(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.offset(x = -iconSpacing),
        contentAlignment = Alignment.TopStart,
        content = { content() }
    )
}

/**
 * Draws the field's container in the given shape, with a color that animates between focused and
 * unfocused.
 */
@Composable
private fun InputFieldBackground(
    colors: TextFieldColors,
    enabled: Boolean,
    shape: Shape,
    focused: State<Boolean>,
) {
    // Follows colors.containerColor for the current enabled and focus state, with error fixed to
    // false, and eases between values with the theme's fast effects spec.
    val containerColor by animateColorAsState(
        targetValue = colors.containerColor(
            enabled,
            false,
            isFocusedState(focused)
        ),
        animationSpec = MaterialTheme.motionScheme.fastEffectsSpec()
    )

    // The animated value is read only inside the ColorProducer, which drawShapeBackground calls at
    // draw time.
    Box(
        modifier =
        Modifier.drawShapeBackground(
            colorProducer = { containerColor },
            shape = shape
        )
    )
}

/**
 * Compares currentValue, the state's current value rather than its animation target.
 */
private fun isExpandedState(searchBarState: SearchBarState): Boolean {
    return searchBarState.currentValue == SearchBarValue.Expanded
}
private fun isFocusedState(it: State<Boolean>): Boolean {
    return it.value
}

/**
 * App bar that hosts a SearchBar in a weighted middle slot between optional navigation and action
 * icons.
 */
@ExperimentalMaterial3Api
@Composable
fun AppBarWithSearchWithFixedPadding(
    state: SearchBarState,
    inputField: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null,
    shape: Shape = SearchBarDefaults.inputFieldShape,
    colors: AppBarWithSearchColors = SearchBarDefaults.appBarWithSearchColors(),
    tonalElevation: Dp = SearchBarDefaults.TonalElevation,
    shadowElevation: Dp = SearchBarDefaults.ShadowElevation,
    contentPadding: PaddingValues = SearchBarDefaults.AppBarContentPadding,
    windowInsets: WindowInsets = SearchBarDefaults.windowInsets,
    scrollBehavior: SearchBarScrollBehavior? = null
) {
    // A transparent app bar moves tonal and shadow elevation from the surface onto the SearchBar,
    // so the elevation stays visible.
    val isTransparentAppBarContainerColor =
        remember(colors) { colors.appBarContainerColor == Color.Transparent }
    val containerColors =
        remember(scrollBehavior, colors) {
            // Any scroll fraction above 0.01 counts as fully scrolled, so each lerp gets an
            // endpoint. A fraction of 0.3 gives 1, the scrolled color, and 0.005 gives 0, the base
            // color.
            derivedStateOf {
                val isScrolled = (scrollBehavior?.scrollFraction ?: 0f) > 0.01f
                val isScrolledThreshold = if (isScrolled) 1f else 0f
                val containerColor =
                    appBarContainerColorFor(
                        colors = colors,
                        fraction = isScrolledThreshold,
                    )
                val searchBarContainerColor =
                    colors.searchBarContainerColorFor(
                        fraction = isScrolledThreshold,
                    )
                Pair(containerColor, searchBarContainerColor)
            }
        }
                    .value
    // Only the app bar color animates; the snap between endpoints is smoothed with the theme's
    // default effects spec.
    val animatedContainerColor by
    animateColorAsState(
        containerColors.first,
        MaterialTheme.motionScheme.defaultEffectsSpec()
    )
    // Rebuilt whenever the derived search bar color changes, with that color copied into the given
    // search bar colors.
    val animatedSearchBarContainerColor = remember(containerColors.second) { mutableStateOf(colors.searchBarColors.copy(containerColor = containerColors.second)) }
    val colorProducer = ColorProducer { animatedContainerColor }

    // The scroll behavior supplies its own modifier as a member extension, which is why it is
    // called inside with(scrollBehavior).
    val scrollBehaviorModifier =
        if (scrollBehavior != null) {
            with(scrollBehavior) { Modifier.searchBarScrollBehavior() }
        } else {
            Modifier
        }
    val combinedModifier =
        modifier
            .then(scrollBehaviorModifier)
            .fillMaxWidth()
            .windowInsetsPadding(windowInsets)
            .semantics(mergeDescendants = false) { isTraversalGroup = true }
    SearchBarSurface(
        backgroundColor = colorProducer,
        tonalElevation = if (isTransparentAppBarContainerColor) 0.dp else tonalElevation,
        shadowElevation = if (isTransparentAppBarContainerColor) 0.dp else shadowElevation,
        modifier = combinedModifier
    ) {
        Row(
            modifier = Modifier.padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (navigationIcon != null) {
                // Padding only at the start keeps the icon iconSpacing away from the bar's leading
                // edge.
                Box(modifier = Modifier.padding(start = iconSpacing, end = 0.dp, top = 0.dp, bottom = 0.dp)) {
                    CompositionLocalProvider(LocalContentColor provides colors.appBarNavigationIconColor) {
                        navigationIcon()
                    }
                }
            }
            // weight(1f) gives the SearchBar all the width left after the navigation icon and
            // actions.
            Box(modifier = Modifier.weight(1f)) {
                SearchBar(
                    state = state,
                    inputField = inputField,
                    modifier =
                        Modifier
                            .padding(horizontal = searchBarPadding, vertical = searchBarSpacing)
                            .fillMaxWidth()
                            .align(Alignment.Center),
                    shape = shape,
                    colors = animatedSearchBarContainerColor.value,
                    tonalElevation = if (isTransparentAppBarContainerColor) tonalElevation else 0.dp,
                    shadowElevation = if (isTransparentAppBarContainerColor) shadowElevation else 0.dp,
                )
            }
            if (actions != null) {
                // Padding only at the end mirrors the navigation icon's spacing on the trailing
                // side.
                Box(modifier = Modifier.padding(start = 0.dp, end = iconSpacing, top = 0.dp, bottom = 0.dp)) {
                    CompositionLocalProvider(LocalContentColor provides colors.appBarActionIconColor) {
                        TrailingActions(actions)
                    }
                }
            }
        }
    }
}

//surface whose background color is read at draw time
@Composable
fun SearchBarSurface(
    backgroundColor: ColorProducer,
    modifier: Modifier,
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // Adds this surface's tonal elevation to the inherited one and provides the sum to the
    // content, so nested surfaces tint relative to it.
    val absoluteElevation = LocalAbsoluteTonalElevation.current + tonalElevation
    val tonalElevationEnabled = LocalTonalElevationEnabled.current
    val colorScheme = MaterialTheme.colorScheme
    CompositionLocalProvider(LocalAbsoluteTonalElevation provides absoluteElevation) {
        Box(
            modifier = modifier
                .then(
                    if (shadowElevation > 0.dp) {
                        // A layer is added only for a positive shadow, and clip is off so the
                        // content is not cut to the bounds.
                        Modifier.graphicsLayer {
                            this.shadowElevation = shadowElevation.toPx()
                            clip = false
                        }
                    } else {
                        Modifier
                    }
                )
                .drawBehind {
                    // Reading the color while drawing means a change in the producer's state
                    // redraws the rectangle without recomposing.
                    val color = backgroundColor()
                    drawRect(
                        if (color == colorScheme.surface && tonalElevationEnabled) {
                            colorScheme.surfaceColorAtElevation(tonalElevation)
                        } else {
                            color
                        }
                    )
                }
        ) {
            content()
        }
    }
}

/**
 * With no scrolled color set, the base app bar color is returned whatever the fraction.
 */
@Stable
private fun appBarContainerColorFor(
    colors: AppBarWithSearchColors,
    fraction: Float
): Color {
    return if (colors.scrolledAppBarContainerColor == Color.Unspecified) {
        colors.appBarContainerColor
    } else {
        // FastOutLinearInEasing maps 0 to 0 and 1 to 1, so the endpoint fractions used above yield
        // exactly the base or the scrolled color.
        lerp(
            colors.appBarContainerColor,
            colors.scrolledAppBarContainerColor,
            FastOutLinearInEasing.transform(fraction)
        )
    }
}

/**
 * Same rule as appBarContainerColorFor, applied to the search bar container and its scrolled
 * variant.
 */
@Stable
fun AppBarWithSearchColors.searchBarContainerColorFor(
    fraction: Float
): Color {
    return if (scrolledSearchBarContainerColor == Color.Unspecified) {
        searchBarColors.containerColor
    } else {
        lerp(
            searchBarColors.containerColor,
            scrolledSearchBarContainerColor,
            FastOutLinearInEasing.transform(fraction)
        )
    }
}

/**
 * Fills the shape's outline behind the content, with the color supplied by the producer on each
 * draw.
 */
private fun Modifier.drawShapeBackground(
    colorProducer: ColorProducer,
    shape: Shape
): Modifier =
    this.drawWithCache {
        // The outline is built in the cache block, so it is recreated only when the size or layout
        // direction changes, not on each color change.
        val outline = shape.createOutline(this.size, this.layoutDirection, this)
        onDrawBehind {
            drawOutline(outline, colorProducer())
        }
    }

/**
 * Fraction of the collapse range the bar has been scrolled through, as read by the app bar's color
 * logic.
 */
val SearchBarScrollBehavior.scrollFraction: Float
    get() {
        // A zero limit returns 0 instead of dividing by zero, so an unmeasured or fixed bar reads
        // as not scrolled.
        return if (scrollOffsetLimit != 0f) {
            1 - u_2.J(scrollOffsetLimit - contentOffset, scrollOffsetLimit, 0f) / scrollOffsetLimit
        } else {
            0f
        }
    }
