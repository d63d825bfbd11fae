/*
 * Writes a countdown value into the shared remaining-count state.
 */
package com.syravio.presentation.installer

import androidx.compose.runtime.MutableState

private suspend fun showRemaining(
    remaining: MutableState<Int?>,
    countdown: Int
) {
    remaining.value = countdown
}
