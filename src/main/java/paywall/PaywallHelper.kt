package paywall

import android.content.Context
import app.config.ConfigurationStore
import app.paywall2.addPaywallDuration
import java.time.LocalDateTime

object PaywallHelper {
    /**
     * The paywall shows once the install allowance has run out. The first check starts the
     * allowance, which lasts the paywall duration from now.
     */
    fun shouldShowPaywall(context: Context): Boolean {
        if (!ConfigurationStore.devPaywallActive.get()) return false
        val now = LocalDateTime.now()
        val allowance = ConfigurationStore.nextInstallAllowance.get()?.let(LocalDateTime::parse)
        if (allowance == null) {
            ConfigurationStore.nextInstallAllowance.set(
                now.addPaywallDuration(ConfigurationStore.devPaywallDuration.get()).toString()
            )
            return false
        }
        return now.isAfter(allowance)
    }
}
