package widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartEffect

import app.ads.AdManager
import app.helper.applyAdaptiveSize

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * AdBanner composable that renders a Google Mobile Ads banner.
 *
 * Features:
 * - In inspection mode, draws a placeholder sized like an anchored adaptive banner for the available width.
 * - Lifecycle-aware: resumes on resume, pauses on pause or dispose, destroys on dispose.
 *
 * @param adUnitId Ad unit ID for loading banner content.
 */
@Composable
public fun AdBanner(adUnitId: String, modifier: Modifier = Modifier) {
    if (LocalInspectionMode.current) {
        val context = LocalContext.current
        val density = LocalDensity.current

        Surface(modifier = modifier, color = MaterialTheme.colorScheme.surfaceContainerHigh) {
            BoxWithConstraints {
                // Size is computed once from the width in dp available to the box.
                val (width: Dp, height: Dp) =
                    remember {
                        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, maxWidth.value.toInt())
                        // Pixel sizes are turned back into Dp at the current density for the
                        // placeholder.
                        with(density) { adSize.getWidthInPixels(context).toDp() } to
                            with(density) { adSize.getHeightInPixels(context).toDp() }
                    }

                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .size(width, height),
                    contentAlignment = Alignment.Center,
                ) {
                    Text("AdView Preview")
                }
            }
        }
    } else {
        val context = LocalContext.current
        val adView =
            remember(context, adUnitId) {
                AdView(context).apply { this.setAdUnitId(adUnitId) }
            }
        // The factory hands back the remembered view, so the effects below act on the same
        // instance that is shown.
        AndroidView(
            factory = { _ ->
                adView
            },
            modifier = modifier,
        )

        // Keyed on adView, so a new view disposes this effect, pausing the old view before the new
        // one resumes.
        LifecycleResumeEffect(adView) {
            adView.resume()
            onPauseOrDispose { adView.pause() }
        }

        // Runs on every start: the view is sized and an ad is loaded into it.
        LifecycleStartEffect(adView) {
            adView.applyAdaptiveSize()
            adView.loadAd(AdManager.createAdRequest())
            onStopOrDispose { }
        }
        // The view is destroyed only when it leaves composition, so a restart reuses a live view.
        DisposableEffect(adView) {
            onDispose { adView.destroy() }
        }
    }
}
