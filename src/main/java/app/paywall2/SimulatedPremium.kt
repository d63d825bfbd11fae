package app.paywall2

/** Developer simulation of a premium state; each subscription entry carries its product's details. */
enum class SimulatedPremium(
    val productId: String,
    val formattedPrice: String,
    val title: String,
    val billingPeriod: String,
) {
    Off("", "", "", ""),
    Coupon("", "", "", ""),
    Monthly("monthly_1", "1.99 €", "Premium (monthly)", "P1M"),
    Yearly("yearly_1", "14.99 €", "Premium (yearly)", "P1Y"),
}
