package app.helper

import android.util.Log
import x4.j_2
import x4.k
import x4.l_2

/**
 * Verbose messages are dropped. Info messages go to Logcat through Log.i.
 */
object Logger {

    fun logContextualData(builder: l_2.() -> Unit) {
        val crashlytics = j_2.e()
        k.c(crashlytics, builder)
    }

    fun logException(e: Throwable) {
        val crashlytics = j_2.e()
        crashlytics.i(e)
    }

    fun logVerbose(tag: String?, message: String) {
        // Verbose output is disabled in this build.
    }

    fun logInfo(tag: String?, message: String) {
        Log.i(tag, message)
    }
}
