/*
 * Wraps one fixed fragment as a no-argument function that returns it.
 */
package com.syravio.presentation.start

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

	override fun invoke(): Fragment = fragment

}
