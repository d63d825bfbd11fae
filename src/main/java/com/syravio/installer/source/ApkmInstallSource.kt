/*
 * Reads the APKM manifest from a real file, records its fields as contextual data for crash
 * reports, then re-emits every result of an InstallFlowBuilder built from the file, context, this
 * source and that manifest. Any exception thrown while parsing or building ends the flow with one
 * emitted error result instead of propagating.
 */
package com.syravio.installer.source

import android.content.Context
import app.helper.Logger
import com.syravio.installer.manifest.ApkmManifest
import kotlinx.parcelize.Parcelize
import app.packageinfo.PackageInfoBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

@Parcelize
class ApkmInstallSource(
    override var inputFile: ApkSource,
    override var packageInfo: PackageInfoBase? = null
) : MultiPackageInstallSource() {
    override fun readInfo(context: Context, file: ApkSource.RealFile): Flow<InstallResult> {
        return flow {
            val manifest = ApkmManifest.fromFile(context, file)
            // Attach the manifest details to crash reports
            Logger.logContextualData {
                // orEmpty turns each missing manifest field into an empty string, so all six keys
                // are still recorded.
                key("apkm_manifest_appName", manifest.appName.orEmpty())
                key("apkm_manifest_variant", manifest.variant.orEmpty())
                key("apkm_manifest_packageName", manifest.pname.orEmpty())
                key("apkm_manifest_versionCode", manifest.versionCode.orEmpty())
                key("apkm_manifest_apkId", manifest.apkId.orEmpty())
                key("apkm_manifest_releaseId", manifest.releaseId.orEmpty())
            }
            // This runs only after fromFile returned; if parsing throws, no builder is created and
            // the catch below emits InvalidPackageException's error, or InvalidManifest for any
            // other exception.
            emitAll(InstallFlowBuilder(file, context, this@ApkmInstallSource, apkmManifest = manifest).asFlow())
        }.catch { emit((it as? InvalidPackageException)?.error ?: InstallResult.PackageError.InvalidManifest) }
    }
}
