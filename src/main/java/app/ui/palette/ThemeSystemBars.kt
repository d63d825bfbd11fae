/*
 * Applies AppTheme and styles the hosting activity's status and navigation bars transparent, with
 * icon contrast following isDark.
 */
package app.ui.palette

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** [AppTheme] for a whole activity: the system bars' icons follow the theme's darkness. */
@Composable
fun ThemeSystemBars(isDark: Boolean, materialYou: Boolean, content: @Composable () -> Unit) {
    // If the host is not a ComponentActivity, the cast gives null and the bars are left unstyled
    // while the theme still applies.
    val activity = LocalActivity.current as? ComponentActivity
    // Keyed on isDark, so toggling the theme reruns the effect and restyles the bars.
    LaunchedEffect(activity, isDark) {
        val style = if (isDark) SystemBarStyle.dark(Color.TRANSPARENT)
        else SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        activity?.enableEdgeToEdge(statusBarStyle = style, navigationBarStyle = style)
    }
    AppTheme(darkTheme = isDark, dynamicColor = materialYou, content = content)
}
