package app.paywall2

import androidx.annotation.StringRes
import com.syravio.helper.prod.R

/** The app's light/dark choice; AUTO follows the system. */
enum class Theme(@StringRes val labelRes: Int) {
    AUTO(R.string.theme_auto),
    LIGHT(R.string.theme_light),
    DARK(R.string.theme_dark);

    companion object {
        fun default() = AUTO
    }
}
