/*
 * Holds one entry of XapkManifest.expansions, as read from the manifest JSON.
 */
package com.syravio.installer.manifest

data class XapkExpansion(
    val file: String,
    val installLocation: String,
    val installPath: String,
)
