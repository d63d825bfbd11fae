/* Stand-in for UMP's request parameters (see ConsentInformation.kt). */
package com.google.android.ump

class ConsentRequestParameters private constructor(
    val consentDebugSettings: ConsentDebugSettings?,
    val tagForUnderAgeOfConsent: Boolean,
) {
    class Builder {
        private var debugSettings: ConsentDebugSettings? = null
        private var underAge = false

        fun setConsentDebugSettings(settings: ConsentDebugSettings) = apply { debugSettings = settings }

        fun setTagForUnderAgeOfConsent(underAgeOfConsent: Boolean) = apply { underAge = underAgeOfConsent }

        fun build() = ConsentRequestParameters(debugSettings, underAge)
    }
}
