package com.syravio.installer.source

import android.content.Context
import com.syravio.helper.Logger
import com.syravio.installer.manifest.XapkManifest
import kotlinx.parcelize.Parcelize
import app.packageinfo.InfoBase
import qb.i
import qb.k

@Parcelize
class XapkInstallSource(
    override var inputFile: InputFile,
    override var activeSession: InfoBase? = null
) : InstallSource() {
    override fun doGetPackageInfo(context: Context, file: InputFile.FileHandle): i<InstallResult> {
        return k.K0 {
            // If parsing throws, no manifest keys are attached for this file.
            val manifest = XapkManifest.fromFile(context, file)
            // Attach the manifest details to crash reports
            Logger.logContextualData {
                // The "xapk_manifest_" prefix keeps these keys apart from the APKM source's keys.
                key("xapk_manifest_appName", manifest.name)
                key("xapk_manifest_packageName", manifest.packageName)
                key("xapk_manifest_versionCode", manifest.versionCode.toString())
            }
        }
    }
}
