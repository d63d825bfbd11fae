/*
 * Renders one subscription state onto the dialog each time it is invoked. First it sets each
 * section's visibility from the state's type, then a when branch fills in that state's content.
 * The branches show a formatted expiry date, rebuild monthly and yearly radio rows that share one
 * selection listener, or build clickable rows for unavailable products. Click and check listeners
 * capture the state they were built from, so a later Purchasable or Unavailable render installs
 * fresh ones.
 */
package com.syravio.presentation.subscription

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import com.syravio.helper.R
import com.syravio.widget.RadioSubscriptionInfo
import config.FeatureFlags
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import views.SkuItemView

class StateCollector(private val dialog: SubscriptionDialog) :
    suspend (SubscriptionState) -> Unit {
    
    override suspend fun invoke(state: SubscriptionState) {
        with(dialog) {
            m().progressBarSubscriptions.isVisible = state is SubscriptionState.Loading
            m().unavailable.root.isVisible = state is SubscriptionState.Loaded.Unavailable
            m().freeCodeLayout.isVisible = state is SubscriptionState.Loaded.Free
            m().unavailableGPlayLayout.isVisible = state is SubscriptionState.Error.GooglePlayUnavailable
            m().purchasable.root.isVisible = state is SubscriptionState.Loaded.Purchasable
            // The cancel button appears only for purchasable states, and never in restricted mode.
            m().cancelSubscriptionButton.isVisible =
                state is SubscriptionState.Loaded.Purchasable && !FeatureFlags.isRestrictedMode()

            when (state) {
                is SubscriptionState.Loading -> Unit

                is SubscriptionState.Loaded.Free -> {
                    // The date uses the default locale's long localized date style.
                    m().subscribedText.text = getString(
                        R.string.subscribed_until,
                        state.expirationDate.format(
                            DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
                        )
                    )
                }

                is SubscriptionState.Loaded.Purchasable -> {
                    // Tracks the last checked row, starting at the current subscription's row, so
                    // the switch button buys whatever was checked most recently.
                    var selectedProductInfo: RadioSubscriptionInfo = m().purchasable.currentSubscriptionInfo
                    val onCheckedChangedRadio = RadioSubscriptionInfo.OnCheckedChangeListener {
                        radioButton: RadioSubscriptionInfo,
                        checked: Boolean ->
                        if (checked) {
                            // The previous row is unchecked by hand so that only one row stays
                            // checked across the current, monthly and yearly rows.
                            selectedProductInfo.setChecked(false)
                            selectedProductInfo = radioButton
                            // Sends downward focus from the last yearly row to the purchase
                            // button. lastOrNull skips this when the yearly list is empty.
                            m().purchasable.yearlySubs.children.lastOrNull()?.setNextFocusDownId(
                                R.id.purchase
                            )
                        }

                        // The switch button shows only while a row other than the current one is
                        // checked. Any uncheck event hides it.
                        m().buttonSwitchSubscription.isVisible =
                            checked && radioButton != m().purchasable.currentSubscriptionInfo
                    }
                    m().buttonSwitchSubscription.setOnClickListener {
                        // The non-null assertion throws if the selected row holds no data.
                        o().purchase(selectedProductInfo.data!!, requireActivity())
                    }
                    // Clears rows from an earlier Purchasable render so repeated states don't
                    // stack duplicate rows.
                    m().purchasable.monthlySubs.removeAllViews()
                    m().purchasable.yearlySubs.removeAllViews()
                    m().purchasable.currentSubscriptionInfo.let {
                        it.bind(
                            isChecked = true,
                            data = state.currentProduct
                        )
                        it.setOnCheckedChangeListener(onCheckedChangedRadio)
                    }
                    if (FeatureFlags.isRestrictedMode()) {
                        // In restricted mode the purchase title is replaced with a fixed string
                        // resource.
                        m().purchasable.purchaseTitle.setText(2131952129)
                    }

                    m().cancelSubscriptionButton.setOnClickListener {
                        // Any exception from building or starting the view intent, such as no app
                        // handling it, is only printed.
                        try {
                            Intent(Intent.ACTION_VIEW).run {
                                data = Uri.parse(
                                    SubscriptionDialog.buildSubscriptionUrl(
                                        state.currentProduct.productId
                                    )
                                )
                                startActivity(this)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    state.monthlyProducts.forEach {
                        val radioSubscription = RadioSubscriptionInfo(requireContext()).apply {
                            // Every row shows the error state unless restricted mode is on. In
                            // restricted mode only ids ending in "_1" are free of it, so
                            // "monthly_1" gets false and "monthly_2" gets true.
                            val isError = if (FeatureFlags.isRestrictedMode()) {
                                !it.productId.endsWith("_1")
                            } else true
                            bind(
                                isChecked = false,
                                showErrorState = isError,
                                data = it
                            )
                            setOnCheckedChangeListener(onCheckedChangedRadio)
                        }
                        m().purchasable.monthlySubs.addView(radioSubscription)
                    }

                    state.yearlyProducts.forEach {
                        val radioSubscription = RadioSubscriptionInfo(requireContext()).apply {
                            // Yearly rows follow the same error rule as the monthly rows.
                            val isError = if (FeatureFlags.isRestrictedMode()){
                                !it.productId.endsWith("_1")
                            } else true
                            bind(
                                isChecked = false,
                                showErrorState = isError,
                                data = it
                            )
                            setOnCheckedChangeListener(onCheckedChangedRadio)
                        }
                        m().purchasable.yearlySubs.addView(radioSubscription)
                    }
                }

                is SubscriptionState.Loaded.Unavailable -> {
                    // An empty product list shows the could-not-load text, and return@with then
                    // leaves both containers untouched.
                    m().unavailable.textViewSubscriptionsCouldntLoad.isVisible = state.products.isEmpty()
                    if (state.products.isEmpty()) {
                        return@with
                    }

                    val onItemClickListener = View.OnClickListener {
                        // Maps the clicked SkuItemView back to its product by matching sku against
                        // productId. Clicks on other views, or on skus that match no product, do
                        // nothing.
                        val data = (it as? SkuItemView)?.run {
                            state.products.find {
                                it.productId == sku
                            }
                        } ?: return@OnClickListener

                        val viewModel = o()
                        viewModel.purchaseItem(data, requireActivity())
                    }

                    m().unavailable.yearlySubs.removeAllViews()
                    m().unavailable.monthlySubs.removeAllViews()

                    state.products.forEach {
                        // Products are split by id prefix: "yearly_" goes to the yearly list,
                        // "monthly_" to the monthly list, and any other id is dropped.
                        val isMonthly = it.productId.startsWith("monthly_")
                        val isYearly = it.productId.startsWith("yearly_")
                        if (!isMonthly && !isYearly) {
                            return@forEach
                        }

                        val container = if (isYearly) {
                            m().unavailable.yearlySubs
                        } else {
                            m().unavailable.monthlySubs
                        }
                        val itemView = SkuItemView(requireContext()).apply {
                            // The label is the row's 1-based position within its own container, so
                            // the third yearly product gets "3" whatever the monthly count.
                            bind(
                                state = (container.childCount + 1).toString(),
                                isError = if (FeatureFlags.isRestrictedMode()) {
                                    !it.productId.endsWith("_1")
                                } else true,
                                data = it
                            )
                            setOnClickListener(onItemClickListener)
                        }
                        container.addView(itemView)
                    }
                }

                is SubscriptionState.Error.GooglePlayUnavailable -> {
                    // The message text comes from the error state itself, resolved against the
                    // current context.
                    m().unsupported.text = state.getMessage(requireContext())
                }
            }
        }
    }
}
