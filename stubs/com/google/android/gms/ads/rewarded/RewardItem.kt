/* Stand-in for AdMob's reward (see ../AdView.kt). */
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String)
