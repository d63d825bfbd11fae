package app.packagefile

import app.helper.FileSize
import kotlinx.parcelize.Parcelize

/**
 * A package-file from the base package
 */
@Parcelize
data class BasePackageFile(
        override val path: String,
        override val size: FileSize
) : PackageFile()
