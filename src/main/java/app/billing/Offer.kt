package app.billing

import java.time.LocalDate

/**
 * Sealed, so a when over offers must handle None, Coupon and Subscription.
 */
sealed interface Offer {

  data object None : Offer

  @JvmInline
  value class Coupon(val date: LocalDate) : Offer

  data class Subscription(
    val sku: String,
    val price: String,
    val title: String,
    val billingPeriod: String
  ) : Offer, Comparable<Subscription> {
    override fun compareTo(other: Subscription): Int {
      if (sku == other.sku) return 0

      // The sku suffixes are computed but not used; distinct skus compare as equal.
      sku.substringAfter('_')
      other.sku.substringAfter('_')
      return 0
    }
  }
}
