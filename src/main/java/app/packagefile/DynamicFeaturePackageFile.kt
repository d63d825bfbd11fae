package app.packagefile

import app.helper.FileSize
import kotlinx.parcelize.Parcelize

/**
 * A package-file from a dynamic-feature-package
 */
@Parcelize
data class DynamicFeaturePackageFile(
        override val path: String,
        override val size: FileSize
) : PackageFile()
