/*
 * Information row with an icon, a title and a description. setIconAndText fills all three, and
 * setTintColor recolors the icon and the description together but leaves the title color as it is.
 */
package com.syravio.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.resolveThemeAttribute
import databinding.TextViewInfoBinding

class TextViewInfo @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToParent set to true, the inflated views go directly into this frame.
     */
    private var binding: TextViewInfoBinding? = TextViewInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isFocusable = true
        // The theme's selectable background gives touch feedback to the focusable row; if the
        // attribute doesn't resolve, resource 0 leaves it with no background.
        val typedValue = context.theme.resolveThemeAttribute(android.R.attr.selectableItemBackground)
        setBackgroundResource(typedValue?.resourceId ?: 0)
    }

    fun setIconAndText(iconRes: Int, title: String, information: String) {
        binding!!.imageViewIcon.setImageResource(iconRes)
        binding!!.textViewTitle.text = title
        binding!!.textViewInformation.text = information
    }

    /**
     * Takes a color resource id, not a color int; it is resolved against the current context
     * before use.
     */
    fun setTintColor(@ColorRes colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        ImageViewCompat.setImageTintList(binding!!.imageViewIcon, ColorStateList.valueOf(color))
        binding!!.textViewInformation.setTextColor(color)
    }

}
