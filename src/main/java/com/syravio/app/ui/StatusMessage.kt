package com.syravio.app.ui

import androidx.annotation.StringRes
import com.syravio.helper.prod.R

/** A message the installer shows in its snackbar. */
enum class StatusMessage(@StringRes val messageRes: Int) {
    Paywall(R.string.paywall_title),
}
