/*
 * Holds five immutable app package values, with data-class equality and copy.
 */
package com.syravio.installer.manifest

data class ApkPlusManifest(
    val appName: String,
    val minSdkVersion: Int,
    val packageName: String,
    val versionCode: Int,
    val versionName: String
)
