/*
 * Content box that inflates subscription_box_view into itself and sets its own background. It
 * holds no state and has no methods besides construction.
 */
package com.syravio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.R

class SubscriptionBoxView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // With this as the root, the layout's views are added as children of this frame.
        View.inflate(context, R.layout.subscription_box_view, this)
        setBackgroundResource(R.drawable.view_subscribe_bg)
    }

}
