/*
 * Routes diagnostics: custom keys and caught exceptions go to Firebase Crashlytics, info messages
 * go to Logcat, and verbose messages are dropped.
 */
package app.helper

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.firebase.crashlytics.setCustomKeys

object Logger {

    /**
     * The builder lambda runs against Crashlytics' key-value builder, so the keys it sets are
     * attached to crash reports.
     */
    fun logContextualData(builder: KeyValueBuilder.() -> Unit) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKeys(builder)
    }

    fun logException(e: Throwable) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.recordException(e)
    }

    fun logVerbose(tag: String?, message: String) {
        // Verbose output is disabled in this build.
    }

    fun logInfo(tag: String?, message: String) {
        Log.i(tag, message)
    }
}
