/* Stand-in for UMP's debug settings (see ConsentInformation.kt). */
package com.google.android.ump

import android.content.Context

class ConsentDebugSettings private constructor(val debugGeography: Int, val forceTesting: Boolean) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
        const val DEBUG_GEOGRAPHY_NOT_EEA = 2
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        private var forceTesting = false

        fun setDebugGeography(debugGeography: Int) = apply { geography = debugGeography }

        fun setForceTesting(forceTesting: Boolean) = apply { this.forceTesting = forceTesting }

        fun build() = ConsentDebugSettings(geography, forceTesting)
    }
}
