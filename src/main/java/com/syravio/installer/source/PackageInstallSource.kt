/*
 * Turns a storage path or content URI into a package source, chosen by file extension, and gives
 * it two IO-dispatched flows: one reads package details and one installs selected files.
 * getAppInfo usually runs first. It copies a streamed input to a temporary file, swaps that copy
 * into inputFile and sets packageInfo. install goes on only when inputFile is a RealFile.
 * Subclasses supply readInfo and installFiles, while this base class handles copying, existence
 * checks, cache lookups and cache writes.
 */
package com.syravio.installer.source

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.OpenableColumns
import androidx.documentfile.provider.DocumentFile
import cache.CachedPackageInfo
import cache.CachedPackageInfoWithFiles
import com.syravio.database.AppDatabase
import com.syravio.helper.AppStorage
import app.helper.Logger
import app.packagefile.PackageFile
import app.packageinfo.PackageInfoBase
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

sealed class PackageInstallSource : Parcelable {
    /**
     * Set only from a cached Info result or from a successful read whose minSdk the device
     * supports; once set, getAppInfo returns it without reading again.
     */
    abstract var packageInfo: PackageInfoBase?

    abstract var inputFile: ApkSource

    fun install(
        context: Context,
        files: List<PackageFile>
    ): Flow<PackageInstallEvent> =
        channelFlow {
            // Started is sent before the input is checked, so collectors get it even when nothing
            // else follows.
            trySend(PackageInstallEvent.Started)

            // A non-RealFile input, such as a stream that getAppInfo has not yet copied, ends the
            // flow after Started with no failure event.
            val file = inputFile as? ApkSource.RealFile
            if (file == null) {
                return@channelFlow
            } else if (!file.exists()) {
                trySend(PackageInstallEvent.Failure.FileNotFound)
                return@channelFlow
            }

            // The subclass gets this producer scope so that it sends its own progress and result
            // events into the same channel.
            installFiles(this, context, file, files)
        }.flowOn(Dispatchers.IO)

    abstract suspend fun installFiles(
        scope: ProducerScope<PackageInstallEvent>,
        context: Context,
        file: ApkSource.RealFile,
        selectedFiles: List<PackageFile>
    )

    /**
     * Each early exit sends exactly one result and closes the channel; only the readInfo path can
     * send several results, because Pending results keep the channel open.
     */
    fun getAppInfo(context: Context): Flow<InstallResult> =
        channelFlow {
            // Reuse the package info that was already read.
            if (packageInfo != null) {
                trySend(InstallResult.Info.Ready(packageInfo!!))
                channel.close()
                return@channelFlow
            }

            // When no DAO is available, the safe calls below skip every cache lookup and write.
            val cacheDao = AppDatabase.getDatabase(context)?.getPackageDao()

            // A content stream is copied to a temporary file first.
            if (inputFile is ApkSource.StreamingFile) {
                val streamingFile = inputFile as ApkSource.StreamingFile
                // Ensure that there is enough storage space to copy the file.
                val availableStorage = AppStorage.freeBytes()
                // Example: a 120 MB stream with 100 MB free fails here, before any copying starts.
                if (streamingFile.fileSize > availableStorage) {
                    trySend(InstallResult.PackageError.InsufficientStorage)
                    channel.close()
                    return@channelFlow
                }

                val tempFile = streamingFile.cacheToFile(context)
                if (tempFile == null) {
                    trySend(InstallResult.PackageError.CopyFailed)
                    channel.close()
                    return@channelFlow
                }
                inputFile = tempFile
            }

            // ParseError here covers any input that is still neither a stream nor a real file
            // after the copy step.
            val realFile = inputFile as? ApkSource.RealFile
            if (realFile == null) {
                trySend(InstallResult.PackageError.ParseError)
                channel.close()
                return@channelFlow
            }

            // Exit early if the file no longer exists.
            if (!realFile.exists()) {
                trySend(InstallResult.PackageError.FileNotFound)
                channel.close()
                return@channelFlow
            }

            Logger.logContextualData { key("file_name", realFile.name) }

            // We'll delete temporary files when the stream is cancelled.
            this.invokeOnClose {
                // The file is deleted only on cancellation; a normal close after a final result
                // keeps the temporary copy for install.
                if (it is CancellationException) {
                    if (realFile.isTemporary) {
                        realFile.delete()
                    }
                }
            }

            // Temporary files are never looked up in the cache.
            if (!realFile.isTemporary) {
                // Check if we have already cached this file.
                val cachedResult = cacheDao
                    ?.getPackageInfoById(CachedPackageInfo.createKey(realFile.path, realFile.length))
                    ?.toPackageResult()
                // The cache key combines path and length, so a different-sized file replacing the
                // same path misses the cache and is read again.
                if (cachedResult != null) {
                    if (cachedResult is InstallResult.Info) {
                        // Only an Info result sets packageInfo, so a cached error is looked up
                        // again on the next call.
                        packageInfo = cachedResult.info
                    }

                    trySend(cachedResult)
                    channel.close()
                    return@channelFlow
                }
            }

            // launchIn starts collection as a child of this producer, so channelFlow stays open
            // until the collection ends or the channel closes.
            readInfo(context, realFile)
                .onEach {
                    // If the file is valid and installable, write it to the cache.
                    when (it) {
                        is InstallResult.Info.Ready -> {
                            // If the app is too new, reject the file.
                            if (it.info.minSdk > Build.VERSION.SDK_INT) {
                                // This rejection is written to the cache even when the file is
                                // temporary.
                                val cachedPackageInfo = CachedPackageInfoWithFiles.fromPackageError(
                                    realFile.parentPath, realFile.name, realFile.length,
                                    InstallResult.PackageError.HighMinSdk
                                )
                                cacheDao?.insertPackageWithDetails(cachedPackageInfo)
                                trySend(InstallResult.PackageError.HighMinSdk)
                                // The HighMinSdk error is sent in place of the Ready result, and
                                // packageInfo stays unset.
                                return@onEach
                            } else {
                                packageInfo = it.info
                                if (!realFile.isTemporary) {
                                    // A successful read is cached only for non-temporary files,
                                    // matching the lookup rule above.
                                    cacheDao?.insertPackageWithDetails(CachedPackageInfoWithFiles.fromPackageInfo(it.info))
                                }
                            }
                        }

                        is InstallResult.PackageError -> {
                            val cachedPackageInfo = CachedPackageInfoWithFiles.fromPackageError(
                                realFile.parentPath, realFile.name, realFile.length, it
                            )
                            // Errors from readInfo are cached for temporary and non-temporary
                            // files alike.
                            cacheDao?.insertPackageWithDetails(cachedPackageInfo)
                        }
                        else -> { }
                    }

                    trySend(it)
                    // Pending is an intermediate result; any other result is final, and closing
                    // the channel ends this flow.
                    if (it !is InstallResult.Info.Pending) channel.close()
                }
                .launchIn(this)
        }.flowOn(Dispatchers.IO)

    abstract fun readInfo(context: Context, file: ApkSource.RealFile): Flow<InstallResult>

    companion object {
        // Tries a direct storage path first, then the content resolver's name and size columns,
        // and then DocumentFile; it returns null if no name and size are found, if the name leaves
        // the cache directory, or if the extension is unknown.
        suspend fun fromUri(uri: Uri, context: Context): PackageInstallSource? =
            withContext(Dispatchers.IO) {
                // The URI path may point directly at a file in storage.
                val rootFile = uri.path?.let { PackageInstallSource.fromPath(it) }
                if (rootFile != null) return@withContext rootFile

                var nameAndSize: Pair<String, Long>? = null

                try {
                    context.contentResolver.query(uri, null, null, null, null)?.use {
                        if (it.moveToFirst()) {
                            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                            // getColumnIndex gives -1 for an absent column, and then the fallback
                            // below is used.
                            if (nameIndex != -1 && sizeIndex != -1) {
                                val filename = it.getString(nameIndex)
                                if (filename != null) {
                                    nameAndSize = filename to it.getLong(sizeIndex)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Query failures are only logged, so the DocumentFile fallback still runs.
                    Logger.logException(e)
                }

                if (nameAndSize == null) {
                    val guessedFile = DocumentFile.fromSingleUri(context, uri)
                    if (guessedFile != null) {
                        val name = guessedFile.name
                        if (name != null) {
                            val length = guessedFile.length()
                            // A zero length is treated as unknown, so an empty or unreadable
                            // document leads to a null result.
                            if (length != 0L) {
                                nameAndSize = name to length
                            }
                        }
                    }
                }

                val (filename, size) = nameAndSize ?: return@withContext null

                // The display name is used only as a plain file name inside the cache directory.
                val cacheDir = context.cacheDir.canonicalFile
                val cacheFile = File(cacheDir, File(filename).name).canonicalFile
                // Example: a display name of "../x.apk" becomes "x.apk" through File.name, and the
                // canonical parent check rejects any name that still resolves outside cacheDir.
                if (cacheFile.parentFile != cacheDir) return@withContext null

                // The extension is the text after the last dot; a name with no dot passes its
                // whole name, which matches no case in create.
                create(
                    ApkSource.StreamingFile(cacheFile.absolutePath, filename, size, uri),
                    filename.substringAfterLast('.')
                )
            }

        fun fromPath(path: String) =
            run {
                // Example: "/root/storage/emulated/0/a.apk" becomes "/storage/emulated/0/a.apk";
                // paths outside /storage give null.
                val filePath = path.removePrefix("/root")
                if (filePath.startsWith("/storage")) {
                    create(ApkSource.RealFile(filePath, false), path.substringAfterLast('.'))
                } else {
                    null
                }
            }

        // Matching is case-sensitive, so "APK" gives null; "apks" and "zip" both map to
        // ApksInstallSource.
        private fun create(file: ApkSource, type: String) =
            when (type) {
                "apk" -> ApkInstallSource(file)
                "apk+" -> ApkPlusInstallSource(file)
                "apks", "zip" -> ApksInstallSource(file)
                "apkm" -> ApkmInstallSource(file)
                "xapk" -> XapkInstallSource(file)
                else -> null
            }
    }
}
