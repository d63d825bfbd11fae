package com.syravio.helper

import java.io.File

/** The package file types the explorer lists, by extension. */
enum class FileFilter(val extension: String) {
    Apk("apk"),
    Apks("apks"),
    Zip("zip"),
    Apkm("apkm"),
    Xapk("xapk"),
    ApkPlus("apk+");

    fun matches(file: File): Boolean = file.extension.equals(extension, ignoreCase = true)

    companion object {
        val defaults = entries
    }
}
