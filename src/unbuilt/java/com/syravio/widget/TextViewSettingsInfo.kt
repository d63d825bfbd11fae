/*
 * Builds a horizontal settings row whose icon, title and information views are inflated into this
 * layout during construction and filled later through bindInfo.
 */
package com.syravio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.syravio.R
import databinding.TextViewSettingsInfoBinding

class TextViewSettingsInfo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var _binding: TextViewSettingsInfoBinding? = null
        private set

    /**
     * Throws if _binding is null, which cannot happen after construction because init assigns it.
     */
    private val binding: TextViewSettingsInfoBinding
        get() = _binding!!

    /**
     * icon must be a drawable resource id.
     */
    fun bindInfo(icon: Int, title: String, information: String) {
        binding.icon.setImageResource(icon)
        binding.title.setText(title)
        binding.information.setText(information)
    }

    private val layout: Int
        get() = R.layout.text_view_settings_info

    init {
        // Passing this as parent places the inflated views inside this layout.
        _binding = TextViewSettingsInfoBinding.inflate(LayoutInflater.from(context), this)
        orientation = LinearLayout.HORIZONTAL
        // Draws the divider only between children, not before the first or after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_settings)
    }
}
