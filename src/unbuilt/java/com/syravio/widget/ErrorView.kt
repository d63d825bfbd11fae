/*
 * Vertical panel that shows an icon, a message and an optional action button, separated by middle
 * dividers. Each show() call sets all three again.
 */
package com.syravio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.R
import databinding.ErrorViewBinding

class ErrorView @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ErrorViewBinding? = ErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_vertical)
    }

    /**
     * A non-null action makes the button visible and sends its clicks to the lambda. A null action
     * hides the button, so a later show() without an action removes a button left by an earlier
     * call.
     */
    fun show(message: String, iconResId: Int, action: (() -> Unit)? = null) {
        binding!!.textViewMessage.text = message
        binding!!.imageViewIcon.setImageResource(iconResId)
        action?.let {
            binding!!.buttonAction.apply {
                visibility = View.VISIBLE
                setOnClickListener { action() }
            }
        } ?: run {
            binding!!.buttonAction.visibility = View.GONE
        }
    }

}
