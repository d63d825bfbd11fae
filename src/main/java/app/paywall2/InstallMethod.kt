package app.paywall2

import androidx.annotation.StringRes
import com.syravio.helper.prod.R

/** How packages are installed: the platform installer, through Shizuku, or through a root shell. */
enum class InstallMethod(@StringRes val labelRes: Int) {
    Normal(R.string.installer_method_normal),
    Shizuku(R.string.installer_method_shizuku),
    Rooted(R.string.installer_method_root);

    companion object {
        fun getAvailable() = entries
    }
}
