/*
 * Builds Material 3 color schemes and sets of extended "fixed" colors from ColorPalette getters,
 * and provides AppTheme, the composable that wraps UI content in them. AppTheme first picks a
 * ColorScheme: the wallpaper-based dynamic scheme when dynamic color is requested on Android 12 or
 * later, otherwise the static dark or light scheme. It then publishes the matching extended colors
 * and both flags through static composition locals, and hands the scheme to
 * MaterialExpressiveTheme. Code inside AppTheme reads these values back through
 * LocalExtendedColors, contentColorFor, isDynamicColor and isInDarkTheme. Code outside it gets the
 * locals' defaults instead.
 */
package app.ui.palette

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialExpressiveTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Default-contrast light scheme, with each Material role taken from the matching ColorPalette
 * getter. The getters run once, when this file's top-level properties are first initialized, not
 * on every recomposition. Roles not named here, such as surfaceTint, keep lightColorScheme's own
 * defaults. AppTheme uses this scheme when darkTheme is false and dynamic color is off or the
 * device is below Android 12.
 */
val LightColors = lightColorScheme(
    primary = ColorPalette.getPrimaryLight(),
    onPrimary = ColorPalette.getOnPrimaryLight(),
    primaryContainer = ColorPalette.getPrimaryContainerLight(),
    onPrimaryContainer = ColorPalette.getOnPrimaryContainerLight(),
    inversePrimary = ColorPalette.getInversePrimaryLight(),
    secondary = ColorPalette.getSecondaryLight(),
    onSecondary = ColorPalette.getOnSecondaryLight(),
    secondaryContainer = ColorPalette.getSecondaryContainerLight(),
    onSecondaryContainer = ColorPalette.getOnSecondaryContainerLight(),
    tertiary = ColorPalette.getTertiaryLight(),
    onTertiary = ColorPalette.getOnTertiaryLight(),
    tertiaryContainer = ColorPalette.getTertiaryContainerLight(),
    onTertiaryContainer = ColorPalette.getOnTertiaryContainerLight(),
    background = ColorPalette.getBackgroundLight(),
    onBackground = ColorPalette.getOnBackgroundLight(),
    surface = ColorPalette.getSurfaceLight(),
    onSurface = ColorPalette.getOnSurfaceLight(),
    surfaceVariant = ColorPalette.getSurfaceVariantLight(),
    onSurfaceVariant = ColorPalette.getOnSurfaceVariantLight(),
    inverseSurface = ColorPalette.getInverseSurfaceLight(),
    inverseOnSurface = ColorPalette.getInverseOnSurfaceLight(),
    error = ColorPalette.getErrorLight(),
    onError = ColorPalette.getOnErrorLight(),
    errorContainer = ColorPalette.getErrorContainerLight(),
    onErrorContainer = ColorPalette.getOnErrorContainerLight(),
    outline = ColorPalette.getOutlineLight(),
    outlineVariant = ColorPalette.getOutlineVariantLight(),
    scrim = ColorPalette.getScrimLight(),
    surfaceBright = ColorPalette.getSurfaceBrightLight(),
    surfaceContainer = ColorPalette.getSurfaceContainerLight(),
    surfaceContainerHigh = ColorPalette.getSurfaceContainerHighLight(),
    surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestLight(),
    surfaceContainerLow = ColorPalette.getSurfaceContainerLowLight(),
    surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestLight(),
    surfaceDim = ColorPalette.getSurfaceDimLight(),
)

/**
 * Default-contrast dark scheme, built like LightColors but from the Dark getters and through
 * darkColorScheme, so unnamed roles take the dark defaults. AppTheme uses it when darkTheme is
 * true and no dynamic scheme is chosen.
 */
val DarkColors = darkColorScheme(
    primary = ColorPalette.getPrimaryDark(),
    onPrimary = ColorPalette.getOnPrimaryDark(),
    primaryContainer = ColorPalette.getPrimaryContainerDark(),
    onPrimaryContainer = ColorPalette.getOnPrimaryContainerDark(),
    inversePrimary = ColorPalette.getInversePrimaryDark(),
    secondary = ColorPalette.getSecondaryDark(),
    onSecondary = ColorPalette.getOnSecondaryDark(),
    secondaryContainer = ColorPalette.getSecondaryContainerDark(),
    onSecondaryContainer = ColorPalette.getOnSecondaryContainerDark(),
    tertiary = ColorPalette.getTertiaryDark(),
    onTertiary = ColorPalette.getOnTertiaryDark(),
    tertiaryContainer = ColorPalette.getTertiaryContainerDark(),
    onTertiaryContainer = ColorPalette.getOnTertiaryContainerDark(),
    background = ColorPalette.getBackgroundDark(),
    onBackground = ColorPalette.getOnBackgroundDark(),
    surface = ColorPalette.getSurfaceDark(),
    onSurface = ColorPalette.getOnSurfaceDark(),
    surfaceVariant = ColorPalette.getSurfaceVariantDark(),
    onSurfaceVariant = ColorPalette.getOnSurfaceVariantDark(),
    inverseSurface = ColorPalette.getInverseSurfaceDark(),
    inverseOnSurface = ColorPalette.getInverseOnSurfaceDark(),
    error = ColorPalette.getErrorDark(),
    onError = ColorPalette.getOnErrorDark(),
    errorContainer = ColorPalette.getErrorContainerDark(),
    onErrorContainer = ColorPalette.getOnErrorContainerDark(),
    outline = ColorPalette.getOutlineDark(),
    outlineVariant = ColorPalette.getOutlineVariantDark(),
    scrim = ColorPalette.getScrimDark(),
    surfaceBright = ColorPalette.getSurfaceBrightDark(),
    surfaceContainer = ColorPalette.getSurfaceContainerDark(),
    surfaceContainerHigh = ColorPalette.getSurfaceContainerHighDark(),
    surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestDark(),
    surfaceContainerLow = ColorPalette.getSurfaceContainerLowDark(),
    surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestDark(),
    surfaceDim = ColorPalette.getSurfaceDimDark(),
)

/**
 * Medium-contrast light scheme. It fills the same roles in the same order as LightColors, each
 * from the MediumContrast getter of the same role. When adding a role to one scheme, add it to
 * every variant so they stay parallel.
 */
val LightColorsMedium = lightColorScheme(
    primary = ColorPalette.getPrimaryLightMediumContrast(),
    onPrimary = ColorPalette.getOnPrimaryLightMediumContrast(),
    primaryContainer = ColorPalette.getPrimaryContainerLightMediumContrast(),
    onPrimaryContainer = ColorPalette.getOnPrimaryContainerLightMediumContrast(),
    inversePrimary = ColorPalette.getInversePrimaryLightMediumContrast(),
    secondary = ColorPalette.getSecondaryLightMediumContrast(),
    onSecondary = ColorPalette.getOnSecondaryLightMediumContrast(),
    secondaryContainer = ColorPalette.getSecondaryContainerLightMediumContrast(),
    onSecondaryContainer = ColorPalette.getOnSecondaryContainerLightMediumContrast(),
    tertiary = ColorPalette.getTertiaryLightMediumContrast(),
    onTertiary = ColorPalette.getOnTertiaryLightMediumContrast(),
    tertiaryContainer = ColorPalette.getTertiaryContainerLightMediumContrast(),
    onTertiaryContainer = ColorPalette.getOnTertiaryContainerLightMediumContrast(),
    background = ColorPalette.getBackgroundLightMediumContrast(),
    onBackground = ColorPalette.getOnBackgroundLightMediumContrast(),
    surface = ColorPalette.getSurfaceLightMediumContrast(),
    onSurface = ColorPalette.getOnSurfaceLightMediumContrast(),
    surfaceVariant = ColorPalette.getSurfaceVariantLightMediumContrast(),
    onSurfaceVariant = ColorPalette.getOnSurfaceVariantLightMediumContrast(),
    inverseSurface = ColorPalette.getInverseSurfaceLightMediumContrast(),
    inverseOnSurface = ColorPalette.getInverseOnSurfaceLightMediumContrast(),
    error = ColorPalette.getErrorLightMediumContrast(),
    onError = ColorPalette.getOnErrorLightMediumContrast(),
    errorContainer = ColorPalette.getErrorContainerLightMediumContrast(),
    onErrorContainer = ColorPalette.getOnErrorContainerLightMediumContrast(),
    outline = ColorPalette.getOutlineLightMediumContrast(),
    outlineVariant = ColorPalette.getOutlineVariantLightMediumContrast(),
    scrim = ColorPalette.getScrimLightMediumContrast(),
    surfaceBright = ColorPalette.getSurfaceBrightLightMediumContrast(),
    surfaceContainer = ColorPalette.getSurfaceContainerLightMediumContrast(),
    surfaceContainerHigh = ColorPalette.getSurfaceContainerHighLightMediumContrast(),
    surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestLightMediumContrast(),
    surfaceContainerLow = ColorPalette.getSurfaceContainerLowLightMediumContrast(),
    surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestLightMediumContrast(),
    surfaceDim = ColorPalette.getSurfaceDimLightMediumContrast(),
)

/**
 * High-contrast light scheme, filled role for role like LightColors but from the HighContrast
 * getters.
 */
val LightColorsHigh = lightColorScheme(
    primary = ColorPalette.getPrimaryLightHighContrast(),
    onPrimary = ColorPalette.getOnPrimaryLightHighContrast(),
    primaryContainer = ColorPalette.getPrimaryContainerLightHighContrast(),
    onPrimaryContainer = ColorPalette.getOnPrimaryContainerLightHighContrast(),
    inversePrimary = ColorPalette.getInversePrimaryLightHighContrast(),
    secondary = ColorPalette.getSecondaryLightHighContrast(),
    onSecondary = ColorPalette.getOnSecondaryLightHighContrast(),
    secondaryContainer = ColorPalette.getSecondaryContainerLightHighContrast(),
    onSecondaryContainer = ColorPalette.getOnSecondaryContainerLightHighContrast(),
    tertiary = ColorPalette.getTertiaryLightHighContrast(),
    onTertiary = ColorPalette.getOnTertiaryLightHighContrast(),
    tertiaryContainer = ColorPalette.getTertiaryContainerLightHighContrast(),
    onTertiaryContainer = ColorPalette.getOnTertiaryContainerLightHighContrast(),
    background = ColorPalette.getBackgroundLightHighContrast(),
    onBackground = ColorPalette.getOnBackgroundLightHighContrast(),
    surface = ColorPalette.getSurfaceLightHighContrast(),
    onSurface = ColorPalette.getOnSurfaceLightHighContrast(),
    surfaceVariant = ColorPalette.getSurfaceVariantLightHighContrast(),
    onSurfaceVariant = ColorPalette.getOnSurfaceVariantLightHighContrast(),
    inverseSurface = ColorPalette.getInverseSurfaceLightHighContrast(),
    inverseOnSurface = ColorPalette.getInverseOnSurfaceLightHighContrast(),
    error = ColorPalette.getErrorLightHighContrast(),
    onError = ColorPalette.getOnErrorLightHighContrast(),
    errorContainer = ColorPalette.getErrorContainerLightHighContrast(),
    onErrorContainer = ColorPalette.getOnErrorContainerLightHighContrast(),
    outline = ColorPalette.getOutlineLightHighContrast(),
    outlineVariant = ColorPalette.getOutlineVariantLightHighContrast(),
    scrim = ColorPalette.getScrimLightHighContrast(),
    surfaceBright = ColorPalette.getSurfaceBrightLightHighContrast(),
    surfaceContainer = ColorPalette.getSurfaceContainerLightHighContrast(),
    surfaceContainerHigh = ColorPalette.getSurfaceContainerHighLightHighContrast(),
    surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestLightHighContrast(),
    surfaceContainerLow = ColorPalette.getSurfaceContainerLowLightHighContrast(),
    surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestLightHighContrast(),
    surfaceDim = ColorPalette.getSurfaceDimLightHighContrast(),
)

/**
 * Medium-contrast dark scheme. It mirrors DarkColors role for role using the DarkMediumContrast
 * getters, and it also goes through darkColorScheme, so unnamed roles take dark defaults.
 */
val DarkColorsMedium = darkColorScheme(
    primary = ColorPalette.getPrimaryDarkMediumContrast(),
    onPrimary = ColorPalette.getOnPrimaryDarkMediumContrast(),
    primaryContainer = ColorPalette.getPrimaryContainerDarkMediumContrast(),
    onPrimaryContainer = ColorPalette.getOnPrimaryContainerDarkMediumContrast(),
    inversePrimary = ColorPalette.getInversePrimaryDarkMediumContrast(),
    secondary = ColorPalette.getSecondaryDarkMediumContrast(),
    onSecondary = ColorPalette.getOnSecondaryDarkMediumContrast(),
    secondaryContainer = ColorPalette.getSecondaryContainerDarkMediumContrast(),
    onSecondaryContainer = ColorPalette.getOnSecondaryContainerDarkMediumContrast(),
    tertiary = ColorPalette.getTertiaryDarkMediumContrast(),
    onTertiary = ColorPalette.getOnTertiaryDarkMediumContrast(),
    tertiaryContainer = ColorPalette.getTertiaryContainerDarkMediumContrast(),
    onTertiaryContainer = ColorPalette.getOnTertiaryContainerDarkMediumContrast(),
    background = ColorPalette.getBackgroundDarkMediumContrast(),
    onBackground = ColorPalette.getOnBackgroundDarkMediumContrast(),
    surface = ColorPalette.getSurfaceDarkMediumContrast(),
    onSurface = ColorPalette.getOnSurfaceDarkMediumContrast(),
    surfaceVariant = ColorPalette.getSurfaceVariantDarkMediumContrast(),
    onSurfaceVariant = ColorPalette.getOnSurfaceVariantDarkMediumContrast(),
    inverseSurface = ColorPalette.getInverseSurfaceDarkMediumContrast(),
    inverseOnSurface = ColorPalette.getInverseOnSurfaceDarkMediumContrast(),
    error = ColorPalette.getErrorDarkMediumContrast(),
    onError = ColorPalette.getOnErrorDarkMediumContrast(),
    errorContainer = ColorPalette.getErrorContainerDarkMediumContrast(),
    onErrorContainer = ColorPalette.getOnErrorContainerDarkMediumContrast(),
    outline = ColorPalette.getOutlineDarkMediumContrast(),
    outlineVariant = ColorPalette.getOutlineVariantDarkMediumContrast(),
    scrim = ColorPalette.getScrimDarkMediumContrast(),
    surfaceBright = ColorPalette.getSurfaceBrightDarkMediumContrast(),
    surfaceContainer = ColorPalette.getSurfaceContainerDarkMediumContrast(),
    surfaceContainerHigh = ColorPalette.getSurfaceContainerHighDarkMediumContrast(),
    surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestDarkMediumContrast(),
    surfaceContainerLow = ColorPalette.getSurfaceContainerLowDarkMediumContrast(),
    surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestDarkMediumContrast(),
    surfaceDim = ColorPalette.getSurfaceDimDarkMediumContrast(),
)

/**
 * High-contrast dark scheme. It mirrors DarkColors role for role using the DarkHighContrast
 * getters.
 */
val DarkColorsHigh = darkColorScheme(
    primary = ColorPalette.getPrimaryDarkHighContrast(),
    onPrimary = ColorPalette.getOnPrimaryDarkHighContrast(),
    primaryContainer = ColorPalette.getPrimaryContainerDarkHighContrast(),
    onPrimaryContainer = ColorPalette.getOnPrimaryContainerDarkHighContrast(),
    inversePrimary = ColorPalette.getInversePrimaryDarkHighContrast(),
    secondary = ColorPalette.getSecondaryDarkHighContrast(),
    onSecondary = ColorPalette.getOnSecondaryDarkHighContrast(),
    secondaryContainer = ColorPalette.getSecondaryContainerDarkHighContrast(),
    onSecondaryContainer = ColorPalette.getOnSecondaryContainerDarkHighContrast(),
    tertiary = ColorPalette.getTertiaryDarkHighContrast(),
    onTertiary = ColorPalette.getOnTertiaryDarkHighContrast(),
    tertiaryContainer = ColorPalette.getTertiaryContainerDarkHighContrast(),
    onTertiaryContainer = ColorPalette.getOnTertiaryContainerDarkHighContrast(),
    background = ColorPalette.getBackgroundDarkHighContrast(),
    onBackground = ColorPalette.getOnBackgroundDarkHighContrast(),
    surface = ColorPalette.getSurfaceDarkHighContrast(),
    onSurface = ColorPalette.getOnSurfaceDarkHighContrast(),
    surfaceVariant = ColorPalette.getSurfaceVariantDarkHighContrast(),
    onSurfaceVariant = ColorPalette.getOnSurfaceVariantDarkHighContrast(),
    inverseSurface = ColorPalette.getInverseSurfaceDarkHighContrast(),
    inverseOnSurface = ColorPalette.getInverseOnSurfaceDarkHighContrast(),
    error = ColorPalette.getErrorDarkHighContrast(),
    onError = ColorPalette.getOnErrorDarkHighContrast(),
    errorContainer = ColorPalette.getErrorContainerDarkHighContrast(),
    onErrorContainer = ColorPalette.getOnErrorContainerDarkHighContrast(),
    outline = ColorPalette.getOutlineDarkHighContrast(),
    outlineVariant = ColorPalette.getOutlineVariantDarkHighContrast(),
    scrim = ColorPalette.getScrimDarkHighContrast(),
    surfaceBright = ColorPalette.getSurfaceBrightDarkHighContrast(),
    surfaceContainer = ColorPalette.getSurfaceContainerDarkHighContrast(),
    surfaceContainerHigh = ColorPalette.getSurfaceContainerHighDarkHighContrast(),
    surfaceContainerHighest = ColorPalette.getSurfaceContainerHighestDarkHighContrast(),
    surfaceContainerLow = ColorPalette.getSurfaceContainerLowDarkHighContrast(),
    surfaceContainerLowest = ColorPalette.getSurfaceContainerLowestDarkHighContrast(),
    surfaceDim = ColorPalette.getSurfaceDimDarkHighContrast(),
)

/**
 * Twelve fixed roles for light mode, kept in ExtendedColors rather than in the ColorScheme built
 * above. They reach composables only through LocalExtendedColors. AppTheme provides this set
 * whenever darkTheme is false, including when dynamic color is on, so these values never follow
 * the wallpaper.
 */
val LightExtendedColors = ExtendedColors(
    primaryFixed = ColorPalette.getPrimaryFixedLight(),
    primaryFixedDim = ColorPalette.getPrimaryFixedDimLight(),
    onPrimaryFixed = ColorPalette.getOnPrimaryFixedLight(),
    onPrimaryFixedVariant = ColorPalette.getOnPrimaryFixedVariantLight(),
    secondaryFixed = ColorPalette.getSecondaryFixedLight(),
    secondaryFixedDim = ColorPalette.getSecondaryFixedDimLight(),
    onSecondaryFixed = ColorPalette.getOnSecondaryFixedLight(),
    onSecondaryFixedVariant = ColorPalette.getOnSecondaryFixedVariantLight(),
    tertiaryFixed = ColorPalette.getTertiaryFixedLight(),
    tertiaryFixedDim = ColorPalette.getTertiaryFixedDimLight(),
    onTertiaryFixed = ColorPalette.getOnTertiaryFixedLight(),
    onTertiaryFixedVariant = ColorPalette.getOnTertiaryFixedVariantLight()
)

/**
 * Dark counterpart of LightExtendedColors, with the same twelve roles from the Dark getters.
 * AppTheme provides it whenever darkTheme is true, regardless of dynamicColor.
 */
val DarkExtendedColors = ExtendedColors(
    primaryFixed = ColorPalette.getPrimaryFixedDark(),
    primaryFixedDim = ColorPalette.getPrimaryFixedDimDark(),
    onPrimaryFixed = ColorPalette.getOnPrimaryFixedDark(),
    onPrimaryFixedVariant = ColorPalette.getOnPrimaryFixedVariantDark(),
    secondaryFixed = ColorPalette.getSecondaryFixedDark(),
    secondaryFixedDim = ColorPalette.getSecondaryFixedDimDark(),
    onSecondaryFixed = ColorPalette.getOnSecondaryFixedDark(),
    onSecondaryFixedVariant = ColorPalette.getOnSecondaryFixedVariantDark(),
    tertiaryFixed = ColorPalette.getTertiaryFixedDark(),
    tertiaryFixedDim = ColorPalette.getTertiaryFixedDimDark(),
    onTertiaryFixed = ColorPalette.getOnTertiaryFixedDark(),
    onTertiaryFixedVariant = ColorPalette.getOnTertiaryFixedVariantDark()
)

/**
 * Medium-contrast light extended colors, filling the same twelve roles from the
 * LightMediumContrast getters.
 */
val LightMediumExtendedColors = ExtendedColors(
    primaryFixed = ColorPalette.getPrimaryFixedLightMediumContrast(),
    primaryFixedDim = ColorPalette.getPrimaryFixedDimLightMediumContrast(),
    onPrimaryFixed = ColorPalette.getOnPrimaryFixedLightMediumContrast(),
    onPrimaryFixedVariant = ColorPalette.getOnPrimaryFixedVariantLightMediumContrast(),
    secondaryFixed = ColorPalette.getSecondaryFixedLightMediumContrast(),
    secondaryFixedDim = ColorPalette.getSecondaryFixedDimLightMediumContrast(),
    onSecondaryFixed = ColorPalette.getOnSecondaryFixedLightMediumContrast(),
    onSecondaryFixedVariant = ColorPalette.getOnSecondaryFixedVariantLightMediumContrast(),
    tertiaryFixed = ColorPalette.getTertiaryFixedLightMediumContrast(),
    tertiaryFixedDim = ColorPalette.getTertiaryFixedDimLightMediumContrast(),
    onTertiaryFixed = ColorPalette.getOnTertiaryFixedLightMediumContrast(),
    onTertiaryFixedVariant = ColorPalette.getOnTertiaryFixedVariantLightMediumContrast()
)

/**
 * Medium-contrast dark extended colors, filling the same twelve roles from the DarkMediumContrast
 * getters.
 */
val DarkMediumExtendedColors = ExtendedColors(
    primaryFixed = ColorPalette.getPrimaryFixedDarkMediumContrast(),
    primaryFixedDim = ColorPalette.getPrimaryFixedDimDarkMediumContrast(),
    onPrimaryFixed = ColorPalette.getOnPrimaryFixedDarkMediumContrast(),
    onPrimaryFixedVariant = ColorPalette.getOnPrimaryFixedVariantDarkMediumContrast(),
    secondaryFixed = ColorPalette.getSecondaryFixedDarkMediumContrast(),
    secondaryFixedDim = ColorPalette.getSecondaryFixedDimDarkMediumContrast(),
    onSecondaryFixed = ColorPalette.getOnSecondaryFixedDarkMediumContrast(),
    onSecondaryFixedVariant = ColorPalette.getOnSecondaryFixedVariantDarkMediumContrast(),
    tertiaryFixed = ColorPalette.getTertiaryFixedDarkMediumContrast(),
    tertiaryFixedDim = ColorPalette.getTertiaryFixedDimDarkMediumContrast(),
    onTertiaryFixed = ColorPalette.getOnTertiaryFixedDarkMediumContrast(),
    onTertiaryFixedVariant = ColorPalette.getOnTertiaryFixedVariantDarkMediumContrast()
)

/**
 * High-contrast light extended colors, filling the same twelve roles from the LightHighContrast
 * getters.
 */
val LightHighExtendedColors = ExtendedColors(
    primaryFixed = ColorPalette.getPrimaryFixedLightHighContrast(),
    primaryFixedDim = ColorPalette.getPrimaryFixedDimLightHighContrast(),
    onPrimaryFixed = ColorPalette.getOnPrimaryFixedLightHighContrast(),
    onPrimaryFixedVariant = ColorPalette.getOnPrimaryFixedVariantLightHighContrast(),
    secondaryFixed = ColorPalette.getSecondaryFixedLightHighContrast(),
    secondaryFixedDim = ColorPalette.getSecondaryFixedDimLightHighContrast(),
    onSecondaryFixed = ColorPalette.getOnSecondaryFixedLightHighContrast(),
    onSecondaryFixedVariant = ColorPalette.getOnSecondaryFixedVariantLightHighContrast(),
    tertiaryFixed = ColorPalette.getTertiaryFixedLightHighContrast(),
    tertiaryFixedDim = ColorPalette.getTertiaryFixedDimLightHighContrast(),
    onTertiaryFixed = ColorPalette.getOnTertiaryFixedLightHighContrast(),
    onTertiaryFixedVariant = ColorPalette.getOnTertiaryFixedVariantLightHighContrast()
)

/**
 * High-contrast dark extended colors, filling the same twelve roles from the DarkHighContrast
 * getters.
 */
val DarkHighExtendedColors = ExtendedColors(
    primaryFixed = ColorPalette.getPrimaryFixedDarkHighContrast(),
    primaryFixedDim = ColorPalette.getPrimaryFixedDimDarkHighContrast(),
    onPrimaryFixed = ColorPalette.getOnPrimaryFixedDarkHighContrast(),
    onPrimaryFixedVariant = ColorPalette.getOnPrimaryFixedVariantDarkHighContrast(),
    secondaryFixed = ColorPalette.getSecondaryFixedDarkHighContrast(),
    secondaryFixedDim = ColorPalette.getSecondaryFixedDimDarkHighContrast(),
    onSecondaryFixed = ColorPalette.getOnSecondaryFixedDarkHighContrast(),
    onSecondaryFixedVariant = ColorPalette.getOnSecondaryFixedVariantDarkHighContrast(),
    tertiaryFixed = ColorPalette.getTertiaryFixedDarkHighContrast(),
    tertiaryFixedDim = ColorPalette.getTertiaryFixedDimDarkHighContrast(),
    onTertiaryFixed = ColorPalette.getOnTertiaryFixedDarkHighContrast(),
    onTertiaryFixedVariant = ColorPalette.getOnTertiaryFixedVariantDarkHighContrast()
)

/**
 * Static local for the active extended colors. Outside any provider, the factory gives a set with
 * every field Color.Unspecified, so reads don't fail but draw nothing meaningful. Being static, a
 * change to the provided value recomposes the whole provided subtree instead of tracking
 * individual readers.
 */
val LocalExtendedColors = staticCompositionLocalOf { createUnspecifiedExtendedColors() }
/**
 * Reads outside AppTheme get false here even when the system is in dark mode, because the default
 * does not consult isSystemInDarkTheme.
 */
val LocalIsInDarkTheme = staticCompositionLocalOf { defaultInDarkTheme() }
/**
 * Outside AppTheme this reports false, whatever the device supports.
 */
val LocalIsDynamicColor = staticCompositionLocalOf { defaultDynamicColor() }

/**
 * Theme entry point, opted into the expressive API because MaterialExpressiveTheme requires it.
 * darkTheme defaults to the system setting and dynamicColor defaults to off. The color scheme,
 * extended colors and both flags are recomputed from these two arguments on each recomposition,
 * and content sees them all through the providers below.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Branch order sets priority: dynamic color wins over the static schemes, and darkTheme only
    // picks which dynamic or static variant is used. For example, dynamicColor true and darkTheme
    // true on API 30 fails the first branch, so DarkColors is used.
    val colorScheme = when {
        // VERSION_CODES.S is API 31. The dynamic scheme functions are only called at or above it,
        // so older devices fall through to the static schemes even when dynamicColor is true.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // LocalContext is read only on this branch, because just the dynamic scheme functions
            // need a Context to derive their colors.
            val context = LocalContext.current
            // The dynamic light or dark scheme comes from the system and replaces every role that
            // LightColors or DarkColors would supply.
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        // Reached when dynamic color is off or unsupported, and selects between the
        // default-contrast static schemes only.
        darkTheme -> DarkColors
        else -> LightColors
    }

    // This choice depends on darkTheme alone, unlike colorScheme. With dynamic color active, the
    // Material roles come from the system while the fixed extended roles still come from the
    // static palette.
    val extendedColors =
        if (darkTheme) DarkExtendedColors else LightExtendedColors

    // The providers wrap MaterialExpressiveTheme so that both the theme and content can read the
    // extended colors and flags. LocalIsDynamicColor receives the requested dynamicColor, not
    // whether a dynamic scheme was actually applied. So in the API 30 example above,
    // isDynamicColor() returns true while the static DarkColors are in use.
    CompositionLocalProvider(
        LocalExtendedColors provides extendedColors,
        LocalIsInDarkTheme provides darkTheme,
        LocalIsDynamicColor provides dynamicColor
    ) {
        // Only the color scheme and typography are passed, from MotionSchemes.getTypography(). Any
        // other theme parameters keep MaterialExpressiveTheme's defaults, and content is composed
        // inside the theme.
        MaterialExpressiveTheme(
            colorScheme = colorScheme, typography = MotionSchemes.getTypography(), content = content
        )
    }
}

/**
 * Default for LocalIsInDarkTheme when no AppTheme is above the caller.
 */
private fun defaultInDarkTheme(): Boolean = false
/**
 * Default for LocalIsDynamicColor when no AppTheme is above the caller.
 */
private fun defaultDynamicColor(): Boolean = false

/**
 * Create the [ExtendedColors] with [Color.Unspecified].
 */
private fun createUnspecifiedExtendedColors(): ExtendedColors = ExtendedColors(
    primaryFixed = Color.Unspecified,
    primaryFixedDim = Color.Unspecified,
    onPrimaryFixed = Color.Unspecified,
    onPrimaryFixedVariant = Color.Unspecified,
    secondaryFixed = Color.Unspecified,
    secondaryFixedDim = Color.Unspecified,
    onSecondaryFixed = Color.Unspecified,
    onSecondaryFixedVariant = Color.Unspecified,
    tertiaryFixed = Color.Unspecified,
    tertiaryFixedDim = Color.Unspecified,
    onTertiaryFixed = Color.Unspecified,
    onTertiaryFixedVariant = Color.Unspecified
)

/**
 * If [color] is one of these [ExtendedColors] that has a paired on-color, return that on-color,
 * otherwise [Color.Unspecified].
 */
@Stable
fun ExtendedColors.contentColorFor(color: Color): Color = when (color) {
    // Branches compare by Color equality from top to bottom, and the first match wins. If two
    // fixed roles hold the same value, say secondaryFixed equal to primaryFixed, passing that
    // color returns onPrimaryFixed. In the all-Unspecified default set, Color.Unspecified matches
    // this first branch and returns onPrimaryFixed, which is also Unspecified.
    primaryFixed -> onPrimaryFixed
    // Each Dim role pairs with the on…FixedVariant color of its group, not with on…Fixed. The
    // secondary and tertiary branches below follow the same pattern.
    primaryFixedDim -> onPrimaryFixedVariant
    secondaryFixed -> onSecondaryFixed
    secondaryFixedDim -> onSecondaryFixedVariant
    tertiaryFixed -> onTertiaryFixed
    tertiaryFixedDim -> onTertiaryFixedVariant
    else -> Color.Unspecified
}

/**
 * Whether the current theme is dynamic color or not.
 */
@Composable
fun isDynamicColor(): Boolean = LocalIsDynamicColor.current

/**
 * Whether the current theme is in dark mode or not.
 */
@Composable
fun isInDarkTheme(): Boolean = LocalIsInDarkTheme.current
