package app.packagefile

import app.helper.FileSize
import kotlinx.parcelize.Parcelize

/**
 * An expansion (OBB) file of the package, copied to the app's OBB folder rather than installed
 */
@Parcelize
data class ObbPackageFile(
        override val path: String,
        override val size: FileSize
) : PackageFile()
