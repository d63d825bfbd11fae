package launcher

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syravio.presentation.start.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.deviceStorage

/**
 * The README's run command: starts the app on the Robolectric host, opens the launcher activity
 * (or, given -Dlaunch.file=PATH, InstallerActivity on that file), lets it settle and saves a
 * screenshot to target/screenshot.png. Not part of the test suite (surefire runs it only by name).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The device's storage, granted as a user would: the app reads files under /storage.
        val storage = deviceStorage()
        val file = System.getProperty("launch.file")?.takeIf { it.isNotBlank() }?.let { path ->
            // A file elsewhere is copied to Download, as it would be on a device.
            File(path).absoluteFile.takeIf { it.path.startsWith("/storage") }
                ?: File(path).copyTo(File(storage, "Download/" + File(path).name), overwrite = true)
        }
        val intent = if (file == null) {
            Intent(context, MainActivity::class.java)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
                .setClassName(context, "com.syravio.presentation.installer.InstallerActivity")
        }
        ActivityScenario.launch<android.app.Activity>(intent).use { scenario ->
            settle()
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(android.graphics.Canvas(bitmap))
                val out = File("target/screenshot.png")
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot of ${activity.javaClass.simpleName}: ${out.absolutePath}")
            }
        }
    }

    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250))
            Thread.sleep(100)
        }
    }
}
