/*
 * Caches app icons as PNG files named icon_<package>.png in the app's private files directory, and
 * can clear them all. The writer callback runs only when no cached file exists yet.
 */
package installer

import android.content.Context
import app.helper.Logger
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object IconUtils {
    
    /**
     * Switches to the IO dispatcher so the directory scan and deletions run off the caller's
     * thread. The array returned by listFiles is discarded.
     */
    suspend fun deleteAllIcons(context: Context) {
        withContext<Unit>(Dispatchers.IO) {
            // The filter deletes every PNG file and accepts none
            context.filesDir.listFiles { file ->
                if (file.extension == "png") file.delete()
                false
            }
        }
    }
    
    fun writeIcon(
        context: Context,
        packageName: String,
        writeToIcon: (fos: FileOutputStream) -> Unit
    ): File? {
        val packageIconFile = File(context.filesDir, "icon_$packageName.png")
        // An existing file is returned as-is without calling writeToIcon, so an outdated icon
        // remains until deleteAllIcons removes it.
        if(packageIconFile.exists())
            return packageIconFile
        try {
            packageIconFile.run {
                parentFile?.mkdirs()
                createNewFile()
                // use closes the stream before the file is returned, so callers see the fully
                // written contents.
                FileOutputStream(this).use { fos ->
                    writeToIcon(fos)
                }
                return packageIconFile
            }
        } catch (e: Exception) {
            // Any failure, including one thrown by writeToIcon, is logged, drops the partial file
            // and yields null.
            Logger.logException(e)
            packageIconFile.delete()
            return null
        }
    }
}
