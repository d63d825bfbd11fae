package app.paywall2

/** How long the paywall stays away once passed (see addPaywallDuration). */
enum class PaywallDuration {
    ThirtyDays,
    OneMinute,
}
