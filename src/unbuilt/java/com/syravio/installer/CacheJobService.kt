/*
 * Caches parse results for APK and bundle files in the background. Each enqueued path becomes a
 * work item. It is skipped if the database already holds an entry for that path and length, and
 * otherwise parsed on the worker thread, which waits for the parser to finish. The parser is
 * chosen by file type, and its callback collects the parsed info. On finish, that info, or a
 * record carrying the parse-failure code, is stored in the cache. STARTED and FINISHED local
 * broadcasts bracket each parse.
 */
package com.syravio.installer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syravio.database.AppDatabase
import com.syravio.model.apk.CachedAPKInfo
import files.FileTypes
import errors.ErrorCode
import parser.ApkParser
import parser.BundleParser
import parser.FallbackParser
import parser.ParseCallback
import parser.ParseStatus
import parser.Parser
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

class CacheJobService : JobIntentService() {
    private var database: AppDatabase? = AppDatabase.getInstance(this)
    /**
     * Loader of the file being parsed; onFinished clears it once that parse completes.
     */
    private var currentLoader:Parser? = null
    private var currentPath:String? = null

    class ConfigValues {
        companion object {
            const val JOB_ID = 666

            val VALUE_ONE = crypto.StringCipher.decrypt(-3614771484713L)
            val VALUE_TWO = crypto.StringCipher.decrypt(-3636246321193L)
            val VALUE_THREE = crypto.StringCipher.decrypt(-3739325536297L)
            val VALUE_FOUR = crypto.StringCipher.decrypt(-3777980241961L)
        }
    }

    private fun processFile(file: File) {
        val context = this.applicationContext ?: return
        val apkUri = Uri.fromFile(file)

        currentPath = file.absolutePath
        val status = ProgressState.STARTED
        broadcastStatus(file.absolutePath, status)
        // An APK goes to ApkParser, a bundle to BundleParser, and any other file to
        // FallbackParser.
        val loader = when {
            FileTypes.isApk(file) -> ApkParser(context, apkUri)
            FileTypes.isBundle(file) -> BundleParser(context, apkUri)
            else -> FallbackParser(context, apkUri)
        }
        this.currentLoader = loader
        // The parser reports through callbacks, so this one-count latch keeps processFile from
        // returning before onFinished has run.
        val latch = CountDownLatch(1)
        var result: CachedAPKInfo? = null
        currentLoader?.parse(object : ParseCallback {
            override fun onPathReported(path: String) {
                // Ignore.
            }

            override fun onProgress(percentage: Int) {
                // Ignore.
            }

            override fun onFilesListed(list: Array<String?>) {
                // Ignore.
            }

            override fun onFinished(status: ParseStatus, message: String?) {
                // Inserts only when no entry for this path and length exists. If onInfoParsed
                // never fired, a failure record is stored instead, so isCached reports the file as
                // cached and it is not parsed again.
                if(database?.cacheDao()?.find(file.absolutePath, file.length()) == null) {
                    database?.cacheDao()?.insert(
                        result ?: CachedAPKInfo(
                            file,
                            null,
                            ErrorCode.PARSE_FAILURE.code()
                        )
                    )
                }
                broadcastStatus(file.absolutePath, ProgressState.FINISHED)
                currentLoader = null
                latch.countDown()
            }

            override fun onInfoParsed(info: CachedAPKInfo) {
                result = info
            }
        })
        // Blocks the worker thread until the parser reports completion.
        latch.await()
    }

    /**
     * A file counts as cached only when both its absolute path and its current length match a
     * stored entry, so a file whose size changed is parsed again.
     */
    private fun isCached(file: File) : Boolean {
        return database?.cacheDao()?.find(file.absolutePath, file.length()) != null
    }

    private fun broadcastStatus(path:String, state: ProgressState)
    {
        val status = Intent(ACTION_UPDATED)
        status.putExtra(EXTRA_FILE_NEW, path)
        status.putExtra(EXTRA_FILE_EVENT, state)
        LocalBroadcastManager.getInstance(this).sendBroadcast(status)
    }

    override fun onHandleWork(intent: Intent) {
        // Work without a path extra is dropped.
        val path = intent.getStringExtra(EXTRA_PATH) ?: return
        val file = File(path)
        if (!isCached(file)) {
            processFile(file)
        }
    }

    enum class ProgressState {
        STARTED,
        FINISHED
    }

    companion object {
        const val ACTION_UPDATED = "LoadDataService_UPDATED"
        const val EXTRA_PATH = "PATH"
        const val EXTRA_FILE_EVENT = "FILE_EVENT"
        const val EXTRA_FILE_NEW = "FILE_NEW"
        fun enqueueFiles(context: Context, files: ArrayList<File>) {
            files.forEach {
                enqueueFile(context,it)
            }
        }

        fun enqueueFile(context: Context, file: File) {
            val intent = Intent()
            intent.putExtra(EXTRA_PATH,file.absolutePath)
            // Every file is enqueued under the same JOB_ID, so all of them join one job and
            // onHandleWork handles them in turn.
            enqueueWork(context, CacheJobService::class.java, ConfigValues.JOB_ID,intent)
        }
    }

}
