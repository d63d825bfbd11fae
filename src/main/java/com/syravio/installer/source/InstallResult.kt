package com.syravio.installer.source

import android.content.Context
import androidx.annotation.StringRes
import app.helper.ContextHolder
import app.packageinfo.PackageInfoBase
import com.syravio.helper.prod.R
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * What reading a package file gives: its info, or why it cannot be installed.
 */
sealed interface InstallResult {

    /**
     * The package's info. Pending while part of it is still being worked out (an APKM's
     * signature check); Ready once it is complete and the package may be installed.
     */
    sealed interface Info : InstallResult {
        val info: PackageInfoBase

        data class Pending(override val info: PackageInfoBase) : Info

        data class Ready(override val info: PackageInfoBase) : Info
    }

    /**
     * Each error fixes one string resource, resolved when it is shown.
     */
    sealed class PackageError(@StringRes private val messageRes: Int) : InstallResult {
        fun getMessage(context: Context): String = context.getString(messageRes)

        data object InvalidApp : PackageError(R.string.apk_error_format)
        data object InvalidManifest : PackageError(R.string.apkm_unsupported)
        data object ManifestNotFound : PackageError(R.string.apkm_unsupported)
        data object HighMinSdk : PackageError(R.string.apkm_minsdk_higher)
        data object ParseError : PackageError(R.string.apkm_unsupported)
        data object InsufficientStorage :
            PackageError(R.string.androidinstaller_error_code_INSTALL_FAILED_INSUFFICIENT_STORAGE)
        data object FileNotFound : PackageError(R.string.installer_status_decrypting_failure)
        data object CopyFailed : PackageError(R.string.file_details_error)
    }

    companion object {
        /** The info of the package file [file], from the package cache when it was read before. */
        fun read(file: File): Flow<InstallResult> {
            val context = ContextHolder.contextProvider()?.invoke() ?: return emptyFlow()
            return PackageInstallSource.fromPath(file.path)?.getAppInfo(context) ?: emptyFlow()
        }
    }
}
