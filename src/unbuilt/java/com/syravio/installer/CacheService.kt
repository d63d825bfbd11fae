/*
 * Keeps a database cache of APK details for files sent to it by path, keyed by absolute path plus
 * length, and tells listeners of progress through local broadcasts. Each intent is dropped if the
 * file is already cached; otherwise the file goes to analyzeFile. Files that FileApkUtils reports
 * as APKs are handled by FileApkCacher; any other file is opened through a FileProvider URI and
 * streamed through ApkStreamCacher. While a stream analysis is held in apkmCacher, newly arriving
 * files wait in the queue. Each finishing callback calls checkNext to start the next uncached
 * file.
 */
package com.syravio.installer

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syravio.database.AppDatabase
import com.syravio.model.apk.APKInfo
import com.syravio.model.apk.CachedAPKInfo
import core.apk.data.dao.CachedApkDao
import core.apk.parser.ApkFileUtils
import core.apk.parser.ApkInputSource
import core.apk.parser.model.ApkManifestInfo
import core.apk.parser.model.DecryptionStatus
import core.apk.cache.ApkCacheCallback
import core.apk.cache.ApkStreamCacher
import core.apk.cache.FileApkCacher
import core.apk.cache.StreamCacheCallback
import util.strings.lookup.StringLookup
import java.io.File
import java.io.InputStream
import java.util.LinkedList
import java.util.Queue

class CacheService : IntentService("CacheService") {
    /**
     * Every DAO call goes through safe calls, so with a null database nothing is stored and
     * isCached always answers false.
     */
    private var database: AppDatabase? = AppDatabase.getInstance(this)
    /**
     * Non-null exactly while a stream analysis is running; analyzeFile uses it to decide between
     * starting work and queuing.
     */
    private var apkmCacher: ApkStreamCacher? = null
    /**
     * Holds files waiting for the running stream analysis; analyzeFile skips adding a file the
     * queue already contains.
     */
    private var queue: Queue<File> = LinkedList()
    private var currentAnalyzedFile: String? = null

    /**
     * Intents without the PATH extra are ignored, and an already cached file produces neither work
     * nor a broadcast.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        if (!intent.hasExtra(extraPath)) {
            return
        }
        val path = intent.getStringExtra(extraPath)
        val file = File(path)
        if (!isCached(file)) {
            analyzeFile(file)
        }
    }

    /**
     * FileApkCacher never sets apkmCacher, so a plain APK never holds back the queue; its
     * callbacks only store, broadcast and advance.
     */
    private fun getAPKData(file: File) {
        val fileApkCacher = FileApkCacher(this)
        fileApkCacher.cache(file, object : ApkCacheCallback {
            override fun onCached(apkInfo: CachedAPKInfo) {
                database?.cachedApkDao()?.insert(apkInfo)
                sendBroadcastCurrent(file.absolutePath)
                checkNext()
            }

            // Only a non-null result is stored, and only if no entry exists yet for this path and
            // length; the queue moves on either way.
            override fun onFailed(apkInfo: CachedAPKInfo?) {
                if (apkInfo != null) {
                    val apkInfo2 = database?.cachedApkDao()?.find(file.absolutePath, file.length())
                    if (apkInfo2 != null) {
                        checkNext()
                        return
                    }
                    database?.cachedApkDao()?.insert(apkInfo)
                    sendBroadcastCurrent(file.absolutePath)
                    checkNext()
                } else {
                    checkNext()
                }
            }

            // Per-file progress is not passed on to listeners.
            override fun onFileProcessed(fileName: String) {
            }

        })
    }

    /**
     * The key includes the length, so a file rewritten at the same path is analyzed again. For
     * example, a 1000-byte entry does not match the same path at 1200 bytes, so find returns null
     * and this returns false.
     */
    private fun isCached(file: File): Boolean {
        val cached = database?.cachedApkDao()?.find(file.absolutePath, file.length())
        return cached != null
    }

    /**
     * The FILE_OLD extra tells listeners that a result was stored for this path.
     */
    private fun sendBroadcastCurrent(path: String) {
        val i = Intent(actionUpdated)
        i.putExtra(extraFileOld, path)
        LocalBroadcastManager.getInstance(this).sendBroadcast(i)
    }

    /**
     * The FILE_NEW extra is sent when a stream analysis begins.
     */
    private fun sendBroadcastDone(path: String) {
        val i = Intent(actionUpdated)
        i.putExtra(extraFileNew, path)
        LocalBroadcastManager.getInstance(this).sendBroadcast(i)
    }

    private fun analyzeFile(file: File) {
        // Only one APKM file is analyzed at a time; others wait in the queue.
        if (apkmCacher != null) {
            if (!queue.contains(file))
                queue.add(file)
        } else {
            // With no application context, nothing runs and the queue is not advanced.
            applicationContext?.also { context ->
                if (ApkFileUtils.isApkFile(file)) {
                    getAPKData(file)
                } else {
                    // The content URI lets the content resolver open the file in getAPKMData.
                    val contentUri = FileProvider.getUriForFile(context,
                            Constants.getAuthority(context), file)

                    getAPKMData(file, contentUri)
                }
            }
        }
    }

    private fun getAPKMData(file: File, uri: Uri) {
        // On failure, this returns before apkmCacher is set or checkNext is called, so queued
        // files wait for a later finished analysis.
        val fileInputStream: InputStream = try {
            contentResolver.openInputStream(uri) ?: return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val context = applicationContext
        val apkFileStream: ApkInputSource = ApkFileUtils.openSource(fileInputStream)
        val apkCacher = ApkStreamCacher(context, apkFileStream, object : StreamCacheCallback {
            override fun onFailed(decryptionStatus: DecryptionStatus?, manifestInfo: ApkManifestInfo?, apkInfo: APKInfo?) {
                // An entry already stored for this path and length is kept, and the queue moves on.
                val apkInfo2 = database?.cachedApkDao()?.find(file.absolutePath, file.length())
                if (apkInfo2 != null) {
                    apkmCacher = null
                    checkNext()
                    return
                }
                // A missing decryption status is stored as the DECRYPTION_FAILURE code.
                val decrypted = CachedAPKInfo(file, apkInfo,
                        (decryptionStatus ?: DecryptionStatus.DECRYPTION_FAILURE).code(), manifestInfo)

                database?.cachedApkDao()?.insert(decrypted)
                sendBroadcastCurrent(file.absolutePath)
                apkmCacher = null
                checkNext()
            }

            override fun onCached(apkInfo: APKInfo) {
                val cachedInfo = CachedAPKInfo(file, apkInfo)
                database?.cachedApkDao()?.insert(cachedInfo)
                // apkmCacher must be cleared before checkNext, otherwise analyzeFile would send
                // the next file straight back into the queue and it would never run.
                apkmCacher = null
                checkNext()
                sendBroadcastCurrent(file.absolutePath)
            }
        })
        // Assigned before start() so that a callback reached during start can clear it, and so
        // that files arriving mid-run are queued.
        apkmCacher = apkCacher
        currentAnalyzedFile = file.absolutePath
        sendBroadcastDone(file.absolutePath)
        apkCacher.start()
    }

    /**
     * Already cached entries are skipped by recursing once each; an empty queue ends the chain.
     */
    private fun checkNext() {
        val next = queue.poll()
        if (next != null) {
            if (!isCached(next)) {
                analyzeFile(next)
            } else {
                checkNext()
            }
        }
    }

    companion object {
        const val extraPath = "PATH"
        const val actionUpdated = "LoadDataService_UPDATED"
        const val extraFileOld = "FILE_OLD"
        const val extraFileNew = "FILE_NEW"

        /**
         * Callers start the service this way, so the intent always carries an absolute path.
         */
        fun start(context: Context, file: File) {
            val startIntent = Intent(context, CacheService::class.java)
            startIntent.putExtra(extraPath, file.absolutePath)
            context.startService(startIntent)
        }
    }

    class Constants {
        companion object {
            @JvmField
            val LOOKUP_57: String = StringLookup.lookup(57)
            @JvmField
            val LOOKUP_58: String = StringLookup.lookup(58)
            @JvmField
            val LOOKUP_59: String = StringLookup.lookup(59)
            @JvmField
            val LOOKUP_60: String = StringLookup.lookup(60)

            // FileProvider authority for this app's package.
            fun getAuthority(context: Context): String {
                // The authority is the package name followed by lookup entry 56.
                return context.applicationContext.packageName + StringLookup.lookup(56)
            }
        }
    }
}
