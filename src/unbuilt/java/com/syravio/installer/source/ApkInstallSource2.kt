/*
 * Declares a parcelable install source that holds an input file and optional package info, and
 * overrides InstallSource's package-info lookup.
 */
package com.syravio.installer.source

import android.content.Context
import kotlinx.parcelize.Parcelize
import app.packageinfo.InfoBase
import qb.i
import qb.k

@Parcelize
class ApkInstallSource2(
    override var inputFile: InputFile,
    override var packageInfo: InfoBase? = null
) : InstallSource() {
    /**
     * Uses neither context nor file; the result comes only from the k.K0 call.
     */
    override fun doGetPackageInfo(context: Context, file: InputFile.FileHandle): i<InstallResult> {
        return k.K0 {
        }
    }
}
