/*
 * Holds fixed composable lambdas for the start screen, created once as properties of a singleton
 * object so each use passes the same instance. Small pieces show an icon, a label or both from app
 * resources. Four variants call startScreenScaffold with no-op click handlers and differ only in
 * whether the resume and help buttons are visible. Each surface lambda wraps one of those variants
 * in a Surface filled with the theme's background colour.
 */
package app.start.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syravio.helper.prod.R

/**
 * ## StartScreenSingletons
 * Holds pre-built, reusable composable lambdas used by the StartScreen.
 * Provides singleton instances so the same composable functions can be reused without recreation.
 */
object StartScreenSingletons {
    /**
     * A slot filler that draws nothing.
     */
    val emptyContent: @Composable () -> Unit = {}

    val settingsIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_settings), null)
    }

    /**
     * The RowScope receiver lets this be passed where row content is expected, such as a button
     * body: the icon comes first, then the label 8dp to its right.
     */
    val helpButton: @Composable RowScope.() -> Unit = {
        Icon(painterResource(R.drawable.ic_help), null)
        Text(stringResource(R.string.start_help), Modifier.padding(start = 8.dp))
    }

    val closeButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close))
    }

    val browseButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.start_button_browse))
    }

    /**
     * Shows the same string as helpButton's label, without the icon or row receiver.
     */
    val helpText: @Composable () -> Unit = {
        Text(stringResource(R.string.start_help))
    }

    val helpDescription: @Composable () -> Unit = {
        Text(stringResource(R.string.start_help_description))
    }

    /**
     * Shows the help-only variant. actionsSurfaceC is declared further down but is read only when
     * this lambda runs, after the object has been initialised.
     */
    val surfaceBackground: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colorScheme.background, content = actionsSurfaceC)
    }

    /**
     * Of the four variants, A shows both buttons, B neither, C help only and WithResume resume
     * only.
     */
    val actionsSurfaceA: @Composable () -> Unit = {
        startScreenScaffold(
            modifier = Modifier.fillMaxSize(),
            onClickHelp = {},
            onClickSettings = {},
            onClickBrowse = {},
            resumeButtonVisible = true,
            onClickResume = {},
            helpButtonVisible = true,
        )
    }

    val actionsSurfaceB: @Composable () -> Unit = {
        startScreenScaffold(
            modifier = Modifier.fillMaxSize(),
            onClickHelp = {},
            onClickSettings = {},
            onClickBrowse = {},
            resumeButtonVisible = false,
            onClickResume = {},
            helpButtonVisible = false,
        )
    }

    val actionsSurfaceC: @Composable () -> Unit = {
        startScreenScaffold(
            modifier = Modifier.fillMaxSize(),
            onClickHelp = {},
            onClickSettings = {},
            onClickBrowse = {},
            resumeButtonVisible = false,
            onClickResume = {},
            helpButtonVisible = true,
        )
    }

    val actionsSurfaceWithResume: @Composable () -> Unit = {
        startScreenScaffold(
            modifier = Modifier.fillMaxSize(),
            onClickHelp = {},
            onClickSettings = {},
            onClickBrowse = {},
            resumeButtonVisible = true,
            onClickResume = {},
            helpButtonVisible = false,
        )
    }

    /**
     * Wraps variant B, so neither resume nor help appears.
     */
    val surfaceContent: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colorScheme.background, content = actionsSurfaceB)
    }

    /**
     * Wraps variant A, so both resume and help appear.
     */
    val surfaceActions: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colorScheme.background, content = actionsSurfaceA)
    }

    /**
     * Wraps the resume-only variant.
     */
    val surfaceButtons: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colorScheme.background, content = actionsSurfaceWithResume)
    }
}
