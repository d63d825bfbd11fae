package com.syravio.presentation.start

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.ConfigurationStore
import app.paywall2.Theme
import app.start.ui.StartScreen
import app.ui.palette.ThemeSystemBars
import base.BaseActivity

/** The launcher: the start screen, themed from the stored theme and Material You choice. */
class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val theme by ConfigurationStore.theme.flow.collectAsStateWithLifecycle(ConfigurationStore.theme.get())
            val materialYou by ConfigurationStore.materialYou.flow
                .collectAsStateWithLifecycle(ConfigurationStore.materialYou.get())
            val isDark = when (theme) {
                Theme.AUTO -> isSystemInDarkTheme()
                Theme.DARK -> true
                Theme.LIGHT -> false
            }
            ThemeSystemBars(isDark = isDark, materialYou = materialYou) {
                Surface {
                    StartScreen(onNavigateToExplorer = {}, onNavigateToSettings = {})
                }
            }
        }
    }
}
