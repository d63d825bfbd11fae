/*
 * Builds an icon-and-title button whose look is set in init from XML attributes and later changed
 * through updateContent or setTitleAnimated. One color tints both the title text and the icon, and
 * it defaults to the accent color. setEnabled dims the view to half alpha while disabled and
 * records whether it had focus at that moment, so that enabling it again can return focus;
 * focusOnEnable is the only state shared between those calls.
 */
package com.syravio.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.R
import app.animateTransitionY
import databinding.ButtonIconBinding
import java.util.concurrent.atomic.AtomicBoolean

class ButtonIcon @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: ButtonIconBinding? = ButtonIconBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds whether the view had focus when it was last disabled; the next enable reads it to
     * decide whether to request focus.
     */
    private val focusOnEnable = AtomicBoolean(false)

    val title: String
        get() = binding!!.textViewTitle.text.toString()

    init {
        val padding = context.resources.getDimension(R.dimen.button_icon_vertical_padding).toInt()
        val paddingSide = context.resources.getDimension(R.dimen.button_icon_horizontal_padding).toInt()
        setPadding(paddingSide, padding, paddingSide, padding)
        // The defaults are set before any attribute is read, so a bi_background attribute further
        // down replaces this background.
        setBackgroundResource(R.drawable.button_icon_bg)
        gravity = Gravity.CENTER
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_vertical)
        showDividers = SHOW_DIVIDER_MIDDLE
        clipToPadding = false

        // Attributes fall back to defStyleAttr, and -1 marks an absent resource id; without
        // bi_icon, the icon keeps the visibility given by its layout.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonIcon, defStyleAttr, 0)
        if (a.getResourceId(R.styleable.ButtonIcon_bi_icon, -1) != -1) {
            binding!!.imageViewIcon.visibility = VISIBLE
            binding!!.imageViewIcon.setImageResource(a.getResourceId(R.styleable.ButtonIcon_bi_icon, -1))
        }
        val backgroundId = a.getResourceId(R.styleable.ButtonIcon_bi_background, -1)
        if (backgroundId != -1) {
            setBackgroundResource(backgroundId)
        }
        a.getString(R.styleable.ButtonIcon_bi_title)?.let {
            binding!!.textViewTitle.text = it
        }
        // The color comes from bi_color, or colorAccent if it is absent, and the same value tints
        // the icon even when no icon was set.
        val tAttr = a.getColor(R.styleable.ButtonIcon_bi_color,
                ContextCompat.getColor(context, R.color.colorAccent))
        binding!!.textViewTitle.setTextColor(tAttr)
        ImageViewCompat.setImageTintList(binding!!.imageViewIcon, ColorStateList.valueOf(tAttr))
        a.recycle()
    }

    /**
     * An iconRes of 0 or below hides the icon instead of loading it, so updateContent(0, "Save")
     * shows text only. A null backgroundRes keeps the current background, but an omitted color
     * always resets to the accent color.
     */
    fun updateContent(iconRes: Int, title: String,
                      color: Int = ContextCompat.getColor(context, R.color.colorAccent),
                      backgroundRes: Int? = null) {
        if (iconRes > 0) {
            binding!!.imageViewIcon.setImageResource(iconRes)
            binding!!.imageViewIcon.visibility = VISIBLE
        } else {
            binding!!.imageViewIcon.visibility = GONE
        }
        binding!!.textViewTitle.text = title
        ImageViewCompat.setImageTintList(binding!!.imageViewIcon, ColorStateList.valueOf(color))
        binding!!.textViewTitle.setTextColor(color)
        if (backgroundRes != null) {
            setBackgroundResource(backgroundRes)
        }
    }

    /**
     * Animates only when the text really changes and delay is positive; setTitleAnimated("A", 0),
     * or passing the title already shown, sets the text directly.
     */
    fun setTitleAnimated(title: String, delay: Long = 0) {
        if (binding!!.textViewTitle.text.toString() != title && delay > 0) {
            binding!!.textViewTitle.animateTransitionY(title, delay)
        } else {
            binding!!.textViewTitle.text = title
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Focus is read before the state change, so the stored value shows focus as it was while
        // the view was still enabled.
        val hasFocus = hasFocus()
        super.setEnabled(enabled)
        this.alpha = if(enabled) 1f else .5f
        // Hint : request focus on enable
        if (!enabled) {
            // Each disable overwrites the flag. Enabling never clears it, so with the flag set
            // every later enable requests focus until the next disable stores a new value.
            focusOnEnable.set(hasFocus)
        } else if (focusOnEnable.get()) {
            requestFocus()
        }
    }

}
