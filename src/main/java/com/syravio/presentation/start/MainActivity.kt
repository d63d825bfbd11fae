/*
 * Hosts the app's screens in one Compose tree and switches between them by a saved destination
 * value, with no navigation library. The theme and Material You setting are collected from
 * ConfigurationStore, starting from their stored values so the first frame already uses them, and
 * they wrap every destination.
 */
package com.syravio.presentation.start

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.ConfigurationStore
import app.paywall2.Theme
import app.start.ui.StartScreen
import app.ui.palette.ThemeSystemBars
import app.ui.settings.SettingsScreen
import base.BaseActivity
import explorer.ExplorerScreen

/** The launcher: the start screen and its destinations, themed from the stored theme and Material You choice. */
class MainActivity : BaseActivity() {
    private enum class Destination { Start, Explorer, Settings }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val theme by ConfigurationStore.theme.flow.collectAsStateWithLifecycle(ConfigurationStore.theme.get())
            val materialYou by ConfigurationStore.materialYou.flow
                .collectAsStateWithLifecycle(ConfigurationStore.materialYou.get())
            // AUTO follows the system's dark setting and changes along with it.
            val isDark = when (theme) {
                Theme.AUTO -> isSystemInDarkTheme()
                Theme.DARK -> true
                Theme.LIGHT -> false
            }
            // rememberSaveable keeps the destination across rotation and process recreation, so
            // the user stays on the same screen.
            var destination by rememberSaveable { mutableStateOf(Destination.Start) }
            // Every destination returns through this one lambda.
            val toStart = { destination = Destination.Start }
            // Back from a destination returns to the start screen; from there it leaves the app.
            BackHandler(enabled = destination != Destination.Start, onBack = toStart)

            ThemeSystemBars(isDark = isDark, materialYou = materialYou) {
                Surface {
                    when (destination) {
                        Destination.Start -> StartScreen(
                            onNavigateToExplorer = { destination = Destination.Explorer },
                            onNavigateToSettings = { destination = Destination.Settings },
                        )
                        // While the explorer has storage access, its own back handler is composed
                        // later and receives back first; it calls toStart only at a storage root.
                        Destination.Explorer -> ExplorerScreen(onBack = toStart)
                        // Developer settings do nothing when opened from here.
                        Destination.Settings -> SettingsScreen(onBackNavigate = toStart, onDevSettingsNavigate = {})
                    }
                }
            }
        }
    }
}
