package utils

import android.content.pm.PackageManager
import rikka.shizuku.Shizuku

/** Whether Shizuku runs on this device, and whether this app may use it. */
object ShizukuSupport {
    fun isAvailable(): Boolean = Shizuku.pingBinder()

    fun isReady(): Boolean = isAvailable() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED
}
