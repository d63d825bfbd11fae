/*
 * Returns a fragment's arguments bundle on each call, throwing IllegalStateException when it is
 * null.
 */
package com.syravio.presentation.subscription

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

	override fun invoke(): Bundle =
			fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

}
