package com.syravio.installer.manifest

import android.content.Context
import com.syravio.installer.source.ApkSource
import com.syravio.installer.source.InstallResult
import com.syravio.installer.source.InvalidPackageException
import installer.GsonHelper

/**
 * The info.json of an APKM archive. Gson fills the fields from snake_case keys ("app_name",
 * "version_code", ...), so any of them may be missing.
 */
data class ApkmManifest(
    val appName: String?,
    val variant: String?,
    val pname: String?,
    val versionCode: String?,
    val apkId: String?,
    val releaseId: String?,
) {
    companion object {
        const val FILE_NAME = "info.json"

        /** Throws [InvalidPackageException] when the archive, the manifest or its package name is missing or unreadable. */
        fun fromFile(context: Context, file: ApkSource.RealFile): ApkmManifest {
            val manifest = readManifest<ApkmManifest>(file, FILE_NAME)
            if (manifest.pname.isNullOrEmpty()) throw InvalidPackageException(InstallResult.PackageError.InvalidManifest)
            return manifest
        }
    }
}

/** Reads the JSON entry [name] of the archive [file] as a [T]. */
internal inline fun <reified T> readManifest(file: ApkSource.RealFile, name: String): T {
    val zip = file.openZip() ?: throw InvalidPackageException(InstallResult.PackageError.ParseError)
    return zip.use {
        val entry = zip.getEntry(name) ?: throw InvalidPackageException(InstallResult.PackageError.ManifestNotFound)
        GsonHelper.readJson<T>(zip.getInputStream(entry))
            ?: throw InvalidPackageException(InstallResult.PackageError.InvalidManifest)
    }
}
