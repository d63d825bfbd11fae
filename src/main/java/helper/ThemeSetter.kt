package helper

import android.app.UiModeManager
import android.os.Build
import app.helper.ContextHolder
import app.paywall2.Theme

/** Applies the chosen theme to the platform, so system-drawn parts of the app follow it too. */
object ThemeSetter {
    fun setAppTheme(theme: Theme) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        val context = ContextHolder.contextProvider()?.invoke() ?: return
        val mode = when (theme) {
            Theme.AUTO -> UiModeManager.MODE_NIGHT_AUTO
            Theme.LIGHT -> UiModeManager.MODE_NIGHT_NO
            Theme.DARK -> UiModeManager.MODE_NIGHT_YES
        }
        context.getSystemService(UiModeManager::class.java)?.setApplicationNightMode(mode)
    }
}
