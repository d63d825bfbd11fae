package postinstall

import android.content.Context
import app.config.ConfigurationStore

object PostInstallTasks {
    /** Records that a package was installed. */
    fun onInstalled(context: Context) {
        ConfigurationStore.firstInstallDone.set(true)
    }
}
