package com.syravio.installer.manifest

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
)
