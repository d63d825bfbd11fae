package com.syravio.installer.source

import android.content.Context
import com.syravio.helper.Logger
import com.syravio.installer.manifest.ApkmManifest
import kotlinx.parcelize.Parcelize
import app.packageinfo.InfoBase
import qb.i
import qb.k

@Parcelize
class ApkmInstallSource(
    override var inputFile: InputFile,
    override var activeSession: InfoBase? = null
) : InstallSource() {
    override fun doGetPackageInfo(context: Context, file: InputFile.FileHandle): i<InstallResult> {
        return k.K0 {
            // If parsing throws, the keys below are never attached, so crash reports then lack
            // manifest details.
            val manifest = ApkmManifest.fromFile(context, file)
            // Attach the manifest details to crash reports
            Logger.logContextualData {
                // The "apkm_manifest_" prefix keeps these keys apart from the XAPK source's keys.
                key("apkm_manifest_appName", manifest.appName)
                key("apkm_manifest_variant", manifest.variant)
                key("apkm_manifest_packageName", manifest.pname)
                key("apkm_manifest_versionCode", manifest.versionCode)
                key("apkm_manifest_apkId", manifest.apkId)
                key("apkm_manifest_releaseId", manifest.releaseId)
            }
        }
    }
}
