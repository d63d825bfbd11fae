package analytics

import androidx.core.os.bundleOf
import app.helper.ContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

object EventLog {
    /** Logs a numbered app event to Firebase Analytics. */
    fun record(code: Int) {
        val context = ContextHolder.contextProvider()?.invoke() ?: return
        FirebaseAnalytics.getInstance(context).logEvent("app_event", bundleOf("code" to code))
    }
}
