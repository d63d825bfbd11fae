package com.syravio.presentation.installer

import androidx.compose.foundation.ScrollState

// Scrolls the installer screen back to its top.
suspend fun scrollToTop(state: ScrollState) {
    // Jumps straight to offset 0 without animating, suspending until applied.
    state.scrollTo(0)
}
