/*
 * Extension helpers for views and platform types cover inset margins, fade animations, launch
 * intents, search filtering of files, theme lookup and adaptive banner sizing. animateText chains
 * fadeOut and fadeIn, so the text is swapped only once the view is invisible.
 */
package app.helper

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.util.TypedValueCompat
import com.syravio.helper.FileFilter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import java.io.File
import kotlin.math.roundToInt

fun View.applySystemBarMargins() {
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        val systemBars = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        val layoutParams = v.layoutParams as android.view.ViewGroup.MarginLayoutParams
        layoutParams.topMargin = systemBars.top
        layoutParams.leftMargin = systemBars.left
        layoutParams.rightMargin = systemBars.right
        layoutParams.bottomMargin = systemBars.bottom
        v.layoutParams = layoutParams

        // Returning CONSUMED stops the insets from reaching child views, because the margins
        // already account for them.
        androidx.core.view.WindowInsetsCompat.CONSUMED
    }
}

fun View.fadeIn(duration: Long = 300L, onEnd: (() -> Unit)? = null) {
    // Alpha is reset to 0 first, so the fade always starts from transparent even if the view was
    // already visible.
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(duration)
        .withEndAction { onEnd?.invoke() }
}

fun View.fadeOut(duration: Long = 300L, visibility: Int = View.INVISIBLE, onEnd: (() -> Unit)? = null) {
    animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            // Visibility defaults to INVISIBLE, which keeps the view's layout space; pass GONE to
            // release that space.
            setVisibility(visibility)
            onEnd?.invoke()
        }
}

fun PackageManager.getLaunchIntent(packageName: String): Intent? {
    // Falls back to the TV launcher intent when the package has no regular launcher activity.
    return getLaunchIntentForPackage(packageName) ?: getLeanbackLaunchIntentForPackage(packageName)
}

fun androidx.fragment.app.Fragment.getSimpleClassName(): String {
    return this::class.java.simpleName
}

fun File.matchesFilter(
    fileFilter: List<FileFilter>,
    query: String,
    skipHidden: Boolean
): Boolean {
    if (skipHidden && name.startsWith(".")) return false
    // Names starting with .trashed are excluded even when hidden files are allowed.
    if (name.startsWith(".trashed", ignoreCase = true)) return false

    val nameMatch = name.contains(query, ignoreCase = true)

    // Directories match on name alone. Files also need a matching filter, so an empty filter list
    // hides every file.
    if (isDirectory) return nameMatch
    if (fileFilter.isEmpty()) return false

    // The extension check is an exact, case-sensitive comparison, unlike the name query.
    return nameMatch && fileFilter.any { extension == it.extension }
}

fun Resources.Theme.resolveThemeAttribute(attr: Int, resolveRefs: Boolean = true): TypedValue? {
    val typedValue = TypedValue()
    return if (resolveAttribute(attr, typedValue, resolveRefs)) typedValue else null
}

fun AdView.applyAdaptiveSize() {
    val displayMetrics = resources.displayMetrics
    // A view that has not been laid out yet has width 0, so the screen width is used instead.
    val width = width.toFloat().takeIf { it != 0f } ?: displayMetrics.widthPixels.toFloat()
    val adWidthDp = TypedValueCompat.pxToDp(width, displayMetrics).roundToInt()

    // Only the first call sizes the banner; later calls leave an existing ad size unchanged.
    if (adSize == null) {
        val adaptiveSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthDp)
        val params = layoutParams.apply {
            height = adaptiveSize.getHeightInPixels(context)
        }
        layoutParams = params
        setAdSize(adaptiveSize)
    }
}

fun TextView.animateText(text: String, duration: Long = 300L, onEnd: (() -> Unit)? = null) {
    fadeOut(duration, View.INVISIBLE) {
        this.setTextAndFadeIn(text, duration, onEnd)
    }
}

private fun TextView.setTextAndFadeIn(text: String, duration: Long, onEnd: (() -> Unit)?) {
    this.text = text
    this.fadeIn(duration) { onEnd?.invoke() }
}
