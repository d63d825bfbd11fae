/* Stand-in for UMP's consent form callbacks (see ConsentInformation.kt). */
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
