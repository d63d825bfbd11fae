/*
 * Gets the previous and new subscription state and always returns the new one unchanged. When both
 * are loaded and differ, it focuses product1, shows a success toast and may dismiss the dialog.
 */
package com.syravio.presentation.subscription

import android.widget.Toast
import com.syravio.helper.R

class PurchaseChangeHandler(
    private val dialog: SubscriptionDialog
) : suspend (SubscriptionState, SubscriptionState) -> SubscriptionState {

    override suspend fun invoke(
        oldValue: SubscriptionState,
        newValue: SubscriptionState
    ): SubscriptionState {
        // Changes into or out of loading or error states pass through with no feedback.
        if (oldValue !is SubscriptionState.Loaded ||
            newValue !is SubscriptionState.Loaded
        ) {
            return newValue
        }

        // Any inequality between two loaded states counts as a change, including a move from one
        // loaded kind to another.
        if (oldValue != newValue) {
            with(dialog) {
                m().product1.requestFocus()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.ack_succeed),
                    Toast.LENGTH_SHORT
                ).show()
                if (n().shouldCloseWhenSubscribed) {
                    dismiss()
                }
            }
        }
        
        return newValue
    }
}
