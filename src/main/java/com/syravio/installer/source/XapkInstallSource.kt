/*
 * Reads the XAPK manifest, logs its name, package name and version code as crash context, and then
 * emits every result of an InstallFlowBuilder given that manifest. Exceptions are caught and
 * turned into one emitted error result.
 */
package com.syravio.installer.source

import android.content.Context
import app.helper.Logger
import com.syravio.installer.manifest.XapkManifest
import kotlinx.parcelize.Parcelize
import app.packageinfo.PackageInfoBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

@Parcelize
class XapkInstallSource(
    override var inputFile: ApkSource,
    override var packageInfo: PackageInfoBase? = null
) : MultiPackageInstallSource() {
    override fun readInfo(context: Context, file: ApkSource.RealFile): Flow<InstallResult> {
        return flow {
            val manifest = XapkManifest.fromFile(context, file)
            // Attach the manifest details to crash reports
            Logger.logContextualData {
                // Only name needs orEmpty here; packageName is passed as it is, and the numeric
                // versionCode is converted with toString.
                key("xapk_manifest_appName", manifest.name.orEmpty())
                key("xapk_manifest_packageName", manifest.packageName)
                key("xapk_manifest_versionCode", manifest.versionCode.toString())
            }
            // An InvalidPackageException emits its own error, and any other exception emits
            // InvalidManifest.
            emitAll(InstallFlowBuilder(file, context, this@XapkInstallSource, xapkManifest = manifest).asFlow())
        }.catch { emit((it as? InvalidPackageException)?.error ?: InstallResult.PackageError.InvalidManifest) }
    }
}
