package app.ads

import com.google.android.gms.ads.AdRequest

/** The app's ads: requests for banners. */
object AdManager {
    fun createAdRequest(): AdRequest = AdRequest.Builder().build()
}
