/*
 * A bottom-sheet subscription dialog whose lifecycle callbacks and methods m(), n() and o() are
 * external. StateCollector and PurchaseChangeHandler each take an instance and call those three
 * methods. The companion builds new instances and Play subscription-page URLs.
 */
package com.syravio.presentation.subscription

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.SubscriptionDialogBinding
import navargs.SubscriptionArgs
import np.dcc.protect.EntryPoint

class SubscriptionDialog : BottomSheetDialogFragment() {

    companion object {

        // Registers the native implementations of this class's external methods
        init {
            EntryPoint.stub(23)
        }

        const val SUBSCRIPTIONS_URL =
            "https://play.google.com/store/account/subscriptions"

        /**
         * Stores the flag under "shouldCloseWhenSubscribed" in the fragment arguments.
         * ArgumentsProvider later returns that bundle to NavArgsLazy.
         */
        fun newInstance(shouldCloseWhenSubscribed: Boolean): SubscriptionDialog =
            SubscriptionDialog().apply {
                arguments = bundleOf(
                    "shouldCloseWhenSubscribed" to shouldCloseWhenSubscribed
                )
            }

        /**
         * Example: sku "abc" gives SUBSCRIPTIONS_URL +
         * "?sku=abc&package=com.syravio.helper.prod". The sku is appended exactly as given, with
         * no URL encoding.
         */
        fun buildSubscriptionUrl(sku: String): String = buildString {
            append(SUBSCRIPTIONS_URL)
            append("?sku=")
            append(sku)
            append("&package=")
            append("com.syravio.helper.prod")
        }

        @JvmStatic
        external fun p(dialog: DialogInterface)

        @JvmStatic
        external fun q(dialog: SubscriptionDialog, button: CompoundButton, checked: Boolean)

        @JvmStatic
        external fun r(dialog: SubscriptionDialog, view: View)

        @JvmStatic
        external fun s(dialog: SubscriptionDialog, view: View, target: View)
    }

    @JvmField
    var binding: SubscriptionDialogBinding? = null

    /**
     * OwnerProvider returns this dialog, so the view model is scoped to the dialog itself.
     */
    private val viewModel: SubscriptionViewModel by viewModels(ownerProducer = OwnerProvider(this))

    /**
     * Parsed lazily on first access. It throws via ArgumentsProvider if no arguments were set, for
     * example when the dialog was built without newInstance.
     */
    private val args: SubscriptionArgs by NavArgsLazy(SubscriptionArgs::class, ArgumentsProvider(this))

    external fun m(): SubscriptionDialogBinding

    external fun n(): SubscriptionArgs

    external fun o(): SubscriptionViewModel

    override external fun onCreateDialog(savedInstanceState: Bundle?): Dialog

    override external fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    override external fun onDestroyView()

    override external fun onViewCreated(view: View, savedInstanceState: Bundle?)
}
