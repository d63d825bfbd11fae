package com.syravio.installer.source

import android.content.Context
import app.packageinfo.PackageInfoBase
import kotlinx.coroutines.flow.Flow
import kotlinx.parcelize.Parcelize

/** An APKS (or zip) archive: the base APK and its splits, without a manifest. */
@Parcelize
class ApksInstallSource(
    override var inputFile: ApkSource,
    override var packageInfo: PackageInfoBase? = null
) : MultiPackageInstallSource() {
    override fun readInfo(context: Context, file: ApkSource.RealFile): Flow<InstallResult> =
        InstallFlowBuilder(base = file, context = context, source = this).asFlow()
}
