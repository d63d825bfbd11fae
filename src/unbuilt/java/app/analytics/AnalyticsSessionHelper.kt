package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsHolder

/**
 * Runs [block] with [analytics] installed as the current instance, restoring the previous one afterwards
 */
inline fun runWithAnalytics(analytics: FirebaseAnalytics, block: () -> Unit) {
    // The lock is held through block, so concurrent calls run one at a time.
    synchronized(AnalyticsHolder.lock) {
        val old = AnalyticsHolder.current
        AnalyticsHolder.install(analytics)
        try {
            block()
        } finally {
            // Runs even when block throws.
            AnalyticsHolder.install(old)
        }
    }
}
