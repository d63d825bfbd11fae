package com.syravio.installer.manifest

import android.content.Context
import com.syravio.installer.source.ApkSource
import com.syravio.installer.source.InstallResult
import com.syravio.installer.source.InvalidPackageException

/**
 * Only name, localesName and expansions default to null; splitApks is required, though it may be
 * empty.
 */
data class XapkManifest(
    val xapkVersion: String,
    val packageName: String,
    val name: String? = null,
    val localesName: Map<String, String>? = null,
    val versionCode: String?,
    val versionName: String?,
    val minSdkVersion: String?,
    val targetSdkVersion: String,
    val permissions: List<String>,
    val totalSize: Long,
    val icon: String,
    val expansions: List<XapkExpansion>? = null,
    val splitApks: List<XapkSplit>,
) {
    companion object {
        const val FILE_NAME = "manifest.json"

        /** Throws [InvalidPackageException] when the archive or manifest is missing or lacks its package or splits. */
        fun fromFile(context: Context, file: ApkSource.RealFile): XapkManifest {
            val manifest = readManifest<XapkManifest>(file, FILE_NAME)
            // Gson leaves absent keys null whatever the declared types say.
            @Suppress("SENSELESS_COMPARISON")
            if (manifest.packageName == null || manifest.splitApks == null) {
                throw InvalidPackageException(InstallResult.PackageError.InvalidManifest)
            }
            return manifest
        }
    }
}
