/*
 * Turns each progress value from a collected flow into a boolean flag that marks whether the value
 * passed 120.
 */
package com.syravio.presentation.installer

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(
    private val thresholdReached: MutableState<Boolean>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int): Unit = handleProgress(value)

    private suspend fun handleProgress(progress: Int) {
        // The flag is reassigned on every emission, so 121 sets it true and a later 120 sets it
        // false again.
        this.thresholdReached.value = progress > 120
    }
}
