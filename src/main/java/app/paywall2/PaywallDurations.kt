/*
 * Shifts a timestamp forward by a paywall duration, either thirty calendar days or one minute.
 */
package app.paywall2

import java.time.LocalDateTime

fun LocalDateTime.addPaywallDuration(paywallDuration: PaywallDuration): LocalDateTime {
    return when (paywallDuration) {
        PaywallDuration.ThirtyDays -> this.plusDays(30)
        PaywallDuration.OneMinute -> this.plusMinutes(1)
    }
}
