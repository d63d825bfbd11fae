/*
 * Frame that switches between an icon image and a progress indicator. showProgress shows the
 * progress, clears the image and puts a circular mask behind it. setIcon hides the progress,
 * removes that background and any padding, then loads the icon.
 */
package com.syravio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ImageLoader
import app.R
import databinding.ProgressIconBinding
import java.io.File

class ProgressIcon @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ProgressIconBinding? = ProgressIconBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Loads file, or else fileName from filesDir, using icon_default as placeholder and on
     * error; otherwise shows icon_default.
     */
    fun setIcon(file: File? = null, fileName: String? = null) {
        binding!!.progressView.visibility = GONE
        binding!!.imageViewIcon.setPadding(0, 0, 0, 0)
        binding!!.imageViewIcon.setBackgroundResource(0)

        // When both arguments are given, file is used and fileName is ignored; fileName is looked
        // up in the app's private filesDir.
        when {
            file != null -> ImageLoader.load(binding!!.imageViewIcon,
                    file, R.drawable.icon_default, R.drawable.icon_default, 64)
            fileName != null -> ImageLoader.load(binding!!.imageViewIcon,
                    File(context.filesDir, fileName), R.drawable.icon_default, R.drawable.icon_default, 64)
            else -> binding!!.imageViewIcon.setImageResource(R.drawable.icon_default)
        }
    }

    fun showProgress() {
        binding!!.progressView.visibility = VISIBLE
        // Resource 0 clears the image, so only the progress and the mask background stay visible.
        binding!!.imageViewIcon.setImageResource(0)
        binding!!.imageViewIcon.setBackgroundResource(R.drawable.circle_shape_mask)
    }

}
