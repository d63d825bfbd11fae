/*
 * Stand-in for the Google Mobile Ads (AdMob) banner, which is not served here (its POM needs
 * play-services-ads-api). No ad is ever fetched: the view shows a plain placeholder of the banner's
 * size, a grey box with the word "Ad".
 */
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView(context: Context) : FrameLayout(context) {
    private var unitId = ""
    private var size: AdSize? = null
    var isLoaded = false
        private set

    val adUnitId: String get() = unitId
    val adSize: AdSize? get() = size

    init {
        setBackgroundColor(Color.rgb(0xD0, 0xD0, 0xD0))
        addView(
            TextView(context).apply {
                text = "Ad"
                setTextColor(Color.rgb(0x30, 0x30, 0x30))
                gravity = Gravity.CENTER
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT),
        )
    }

    fun setAdUnitId(adUnitId: String) {
        unitId = adUnitId
    }

    fun setAdSize(adSize: AdSize) {
        size = adSize
        minimumHeight = adSize.getHeightInPixels(context)
    }

    /** Like the real banner, the view takes its ad size once one is set. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val adSize = size ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                resolveSize(adSize.getWidthInPixels(context), widthMeasureSpec), MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(adSize.getHeightInPixels(context), MeasureSpec.EXACTLY),
        )
    }

    fun loadAd(request: AdRequest) {
        isLoaded = true
    }

    fun resume() {}

    fun pause() {}

    fun destroy() {
        isLoaded = false
    }
}
