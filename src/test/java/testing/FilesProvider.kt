/*
 * Serves the files of one shared directory by the last segment of a content URI. Tests assign
 * directory first and build URIs with uri, and then query and openFile both resolve names against
 * that directory.
 */
package testing

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File

/**
 * A document provider as a file manager or browser offers one: content://testing.files/NAME serves
 * the file NAME of [directory] with its display name and size.
 */
class FilesProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val file = File(directory, uri.lastPathSegment!!)
        return MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            // A missing file yields an empty cursor rather than an error.
            if (file.exists()) addRow(arrayOf<Any>(file.name, file.length()))
        }
    }

    /**
     * The mode is ignored: even write requests get a read-only descriptor, and a missing file
     * throws FileNotFoundException.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(directory, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = "application/vnd.android.package-archive"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "testing.files"
        lateinit var directory: File

        fun uri(name: String): Uri = Uri.parse("content://$AUTHORITY/$name")
    }
}
