/* Stand-in for AdMob's banner size (see AdView.kt): an anchored adaptive banner is the full width, 50 dp high (90 dp from 728 dp on). */
package com.google.android.gms.ads

import android.content.Context
import kotlin.math.roundToInt

class AdSize(val width: Int, val height: Int) {
    fun getWidthInPixels(context: Context) = (width * context.resources.displayMetrics.density).roundToInt()

    fun getHeightInPixels(context: Context) = (height * context.resources.displayMetrics.density).roundToInt()

    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, if (width >= 728) 90 else 50)
    }
}
