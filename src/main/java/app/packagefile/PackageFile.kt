package app.packagefile

import android.os.Parcelable
import app.helper.FileSize

/**
 * A file of a package
 */
sealed class PackageFile : Parcelable {

    /**
     * Returns-the file-path of this package-file
     */
    abstract val path: String

    /**
     * Returns-the file-name of this package-file
     */
    val name by lazy { path.substringAfterLast('/') }

    /**
     * Returns-the display-name of this package-file
     */
    open val displayName: String
        get() = name

    /**
     * Returns-the size occupied by this package-file
     */
    abstract val size: FileSize
}
