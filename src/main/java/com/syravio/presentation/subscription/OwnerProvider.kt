/*
 * Returns one fixed fragment on every call, for use as an owner producer.
 */
package com.syravio.presentation.subscription

import androidx.fragment.app.Fragment

class OwnerProvider(private val fragment: Fragment) : () -> Fragment {

	override fun invoke(): Fragment = fragment

}
