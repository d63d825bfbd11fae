package testing

import android.app.AppOpsManager
import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.syravio.database.AppDatabase
import java.io.File
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * Points the host's external storage at /storage/emulated/0 on this machine, as a device mounts
 * it, and returns it; the app holds all-files access and may install packages, as a user who
 * granted both would have it.
 */
fun deviceStorage(): File {
    // The host's native graphics fills its table of java.nio buffer classes on the first thread
    // that needs one; filled by the app's background work while the main thread draws, it can abort
    // the JVM ("JniConstants: Class not found"). A device fills it before any app code runs: so
    // does this, on the main thread.
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
    val storage = File("/storage/emulated/0").apply { mkdirs() }
    ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
    ShadowEnvironment.addExternalDir(storage.path)
    allFilesAccess(true)
    val application = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(application.packageManager).setCanRequestPackageInstalls(true)
    return storage
}

/** [deviceStorage], emptied, with the package cache a former test filled cleared too. */
fun freshDeviceStorage(): File {
    val storage = deviceStorage()
    storage.listFiles()?.forEach { it.deleteRecursively() }
    // Room refuses to clear on the main thread.
    thread { AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())?.clearAllTables() }.join()
    return storage
}

/** Grants or withdraws all-files access, which the settings page does on a device. */
fun allFilesAccess(allowed: Boolean) {
    val application = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(application.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        application.applicationInfo.uid,
        application.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED,
    )
}
