package app.paywall2

import androidx.annotation.StringRes
import app.config.ConfigurationStore
import app.helper.RootAccess
import com.syravio.helper.prod.R
import utils.ShizukuSupport

/** How packages are installed: the platform installer, through Shizuku, or through a root shell. */
enum class InstallMethod(@StringRes val labelRes: Int) {
    Normal(R.string.installer_method_normal),
    Shizuku(R.string.installer_method_shizuku),
    Rooted(R.string.installer_method_root);

    /** Normal, while Shizuku could install instead and that has not been pointed out yet. */
    fun needsNotice(): Boolean =
        this == Normal && ShizukuSupport.isAvailable() && !ConfigurationStore.shizukuWarningShown.get()

    /** Shizuku, while Shizuku is not running. */
    fun isUnavailable(): Boolean = this == Shizuku && !ShizukuSupport.isAvailable()

    /** Root, while no root shell has been granted. */
    fun isUnsupported(): Boolean = this == Rooted && !RootAccess.isGranted()

    companion object {
        fun getAvailable() = entries
    }
}
