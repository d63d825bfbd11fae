/*
 * Shows a snackbar with the string for the current status message. The state must hold a non-null
 * message, or the !! throws.
 */
package com.syravio.presentation.installer

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.syravio.app.ui.StatusMessage

private suspend fun SnackbarEffect(
    snackbarHostState: SnackbarHostState,
    context: Context,
    state: State<StatusMessage?>
) {
    snackbarHostState.showSnackbar(context.getString(state.value!!.messageResId()))
}
