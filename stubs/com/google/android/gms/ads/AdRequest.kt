/* Stand-in for AdMob's ad request (see AdView.kt). */
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
