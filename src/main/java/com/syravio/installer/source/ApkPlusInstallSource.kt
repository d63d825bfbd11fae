package com.syravio.installer.source

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.flow.Flow
import app.packageinfo.PackageInfoBase

class ApkPlusInstallSource(
    override var inputFile: ApkSource,
    override var packageInfo: PackageInfoBase? = null
) : MultiPackageInstallSource() {
    override fun readInfo(context: Context, file: ApkSource.RealFile): Flow<InstallResult> =
        InstallFlowBuilder(
            base = file,
            context = context,
            source = this@ApkPlusInstallSource
        ).asFlow()

    override fun describeContents(): Int = 0
    /**
     * Field order must match createFromParcel: inputFile first, then packageInfo, which may be
     * written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(inputFile, flags)
        dest.writeParcelable(packageInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<ApkPlusInstallSource> {
        /**
         * A null inputFile fails here with a NullPointerException; only packageInfo may come
         * back null.
         */
        override fun createFromParcel(parcel: Parcel) = ApkPlusInstallSource(
            inputFile = parcel.readParcelable(ApkPlusInstallSource::class.java.classLoader)!!,
            packageInfo = parcel.readParcelable(ApkPlusInstallSource::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<ApkPlusInstallSource?> = arrayOfNulls(size)
    }
}
