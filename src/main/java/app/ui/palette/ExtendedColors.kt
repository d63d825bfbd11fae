package app.ui.palette

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The theme's fixed roles, outside the Material color scheme: per family a color, its dim
 * (container) variant and the content colors on each. The secondary family is the green of
 * success; the tertiary one colors the subscription card.
 */
@Immutable
data class ExtendedColors(
    val primaryFixed: Color,
    val primaryFixedDim: Color,
    val onPrimaryFixed: Color,
    val onPrimaryFixedVariant: Color,
    val secondaryFixed: Color,
    val secondaryFixedDim: Color,
    val onSecondaryFixed: Color,
    val onSecondaryFixedVariant: Color,
    val tertiaryFixed: Color,
    val tertiaryFixedDim: Color,
    val onTertiaryFixed: Color,
    val onTertiaryFixedVariant: Color,
) {
    val success: Color get() = secondaryFixed

    fun darkSurface(): Color = tertiaryFixedDim

    fun lightSurface(): Color = tertiaryFixed
}

/** Reads the theme's values that MaterialTheme does not hold. */
object AppTheme {
    val colors: ExtendedColors
        @Composable
        @ReadOnlyComposable
        get() = LocalExtendedColors.current
}

/** The app's type scale. */
object MotionSchemes {
    fun getTypography() = Typography()
}
