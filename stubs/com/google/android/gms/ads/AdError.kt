/* Stand-in for AdMob's ad errors (see AdView.kt). */
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

/** Loading gave no ad; code 3 is "no fill". */
class LoadAdError(code: Int, message: String) : AdError(code, message)
