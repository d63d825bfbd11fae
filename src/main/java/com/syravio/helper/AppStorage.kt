package com.syravio.helper

import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import app.helper.ContextHolder
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart

/** The device's storages: the internal one and any mounted volume, read again on invalidate. */
object AppStorage {
    private val roots = MutableStateFlow<List<File>?>(null)

    /** The mounted storage roots; null until they are first read. */
    fun storageRoots(): Flow<List<File>?> = roots.onStart { if (roots.value == null) invalidate() }

    fun invalidate() {
        val context = ContextHolder.contextProvider()?.invoke()
        val volumes = if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.getSystemService(StorageManager::class.java)?.storageVolumes.orEmpty().mapNotNull { it.directory }
        } else {
            emptyList()
        }
        roots.value = (listOf(internalStorage()) + volumes).distinctBy { it.absolutePath }
    }

    fun internalStorage(): File = Environment.getExternalStorageDirectory()

    /** Where browsing starts when no folder was used before. */
    fun storageDir(): File = internalStorage()

    /** Free bytes where streamed package files are copied (the cache). */
    fun freeBytes(): Long = ContextHolder.contextProvider()?.invoke()?.cacheDir?.usableSpace ?: 0L
}
