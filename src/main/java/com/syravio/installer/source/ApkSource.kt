/*
 * Represents an APK input either as a content URI that still has to be read or as a file on disk,
 * and both kinds are parcelable. A streaming source becomes a real one by copying its bytes into
 * the app cache. The copy comes back marked temporary, and its size, name and zip view are taken
 * from its path.
 */
package com.syravio.installer.source

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.helper.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipFile

sealed class ApkSource : Parcelable {

    @Parcelize
    data class StreamingFile(
        val destinationPath: String,
        val fileName: String,
        val fileSize: Long,
        val uri: Uri
    ) : ApkSource() {

        /** Copies the content behind [uri] into the cache directory and returns it as a temporary file. */
        fun cacheToFile(context: Context): RealFile? =
            try {
                val inputStream: InputStream = context.contentResolver.openInputStream(uri) ?: return null
                inputStream.use { inStream ->
                    val cacheFile = File(context.cacheDir, fileName)
                    // Returns null before writing anything if the name resolves outside the cache
                    // directory or to the directory itself, as a name like "../x" would.
                    val cacheRoot = context.cacheDir.canonicalFile
                    if (!cacheFile.canonicalFile.toPath().startsWith(cacheRoot.toPath()) ||
                        cacheFile.canonicalFile == cacheRoot
                    ) return null
                    val parent = cacheFile.parentFile
                    if (parent != null && !parent.exists()) cacheFile.parentFile?.mkdirs()
                    if (cacheFile.exists()) cacheFile.delete()
                    cacheFile.createNewFile()
                    FileOutputStream(cacheFile).use { outStream ->
                        inStream.copyTo(outStream)
                    }
                    RealFile(cacheFile.path, true)
                }
            } catch (e: Exception) {
                // Any failure, such as an I/O error while copying, is logged and yields null, the
                // same result as a missing stream.
                Logger.logException(e)
                null
            }
    }

    @Parcelize
    data class RealFile(
        val path: String,
        val isTemporary: Boolean
    ) : ApkSource() {
        private val file: File = File(path)
        /**
         * These values are read once when the object is built, so a missing file gives length 0
         * and later changes to the file are not reflected.
         */
        val length = file.length()
        val name = file.name ?: ""
        val parentPath = file.parent ?: ""
        val extension = file.extension

        fun getFile(): File = file

        fun delete(): Boolean = file.delete()

        fun exists(): Boolean = file.exists()

        /**
         * Returns null instead of throwing when the file cannot be opened as a zip, and the caller
         * must close the returned ZipFile.
         */
        fun openZip(): ZipFile? = try {
            ZipFile(file)
        } catch (e: Exception) {
            null
        }
    }
}
