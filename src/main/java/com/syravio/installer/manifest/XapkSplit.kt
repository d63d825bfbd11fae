/*
 * Holds one entry of XapkManifest.splitApks, a list that fromFile rejects when absent.
 */
package com.syravio.installer.manifest

data class XapkSplit(
    val file: String,
    val id: String,
)
