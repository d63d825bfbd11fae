/*
 * Holds the metadata of one package archive plus the result of its signature check, and moves it
 * across a Parcel by hand. The layout matches ApkPlusPackageInfo field for field, with
 * signatureVerification appended as the final entry. writeToParcel and CREATOR.createFromParcel
 * must keep the same order of fields. Each list travels as its element count followed by its
 * elements, enums travel by name, and nested objects use their own parcel code.
 */
package app.packageinfo

import android.os.Parcel
import android.os.Parcelable
import app.helper.FileSize
import app.packagefile.ArchitectureSplit.Architecture
import app.packagefile.DensitySplit.Dpi
import app.packagefile.LanguagePackageFile.LanguageTag
import kotlinx.parcelize.parcelableCreator
import app.packagefile.PackageFile
import androidx.compose.runtime.Stable

@Stable
data class ApkmPackageInfo(
    override val label: String,
    override val filePath: String,
    override val packageName: String,
    override val minSdk: Int,
    override val version: String,
    override val versionCode: Int,
    override val size: FileSize,
    override val iconName: String?,
    override val files: List<PackageFile>,
    override val supportedArchitectures: List<Architecture>,
    override val supportedDpis: List<Dpi>,
    override val supportedLanguages: List<LanguageTag>,
    val signatureVerification: InstallStatus
) : ArchivePackageInfo() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(filePath)
        dest.writeString(packageName)
        dest.writeInt(minSdk)
        dest.writeString(version)
        dest.writeInt(versionCode)
        size.writeToParcel(dest, flags)
        // A null iconName is written as a null string and read back as null, unlike the other
        // strings, which are read with !!.
        dest.writeString(iconName)
        dest.writeInt(files.size)
        files.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(supportedArchitectures.size)
        supportedArchitectures.forEach { dest.writeString(it.name) }
        dest.writeInt(supportedDpis.size)
        supportedDpis.forEach { dest.writeString(it.name) }
        dest.writeInt(supportedLanguages.size)
        supportedLanguages.forEach { it.writeToParcel(dest, flags) }
        // Written last, after the language list, so createFromParcel reads it as the final
        // argument; moving it earlier would shift every later read.
        dest.writeParcelable(signatureVerification, flags)
    }

    companion object CREATOR : Parcelable.Creator<ApkmPackageInfo> {
        override fun createFromParcel(parcel: Parcel): ApkmPackageInfo {
            // Reads positionally in writeToParcel's order. Each List(count) call first consumes
            // the count, then that many elements, so an empty list reads just a 0. Missing
            // required strings fail on !!, unknown enum names fail in valueOf, and a null
            // signatureVerification fails on the final !!.
            return ApkmPackageInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                FileSize.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                List(parcel.readInt()) { parcel.readParcelable<PackageFile>(ApkmPackageInfo::class.java.classLoader)!! },
                List(parcel.readInt()) { Architecture.valueOf(parcel.readString()!!) },
                List(parcel.readInt()) { Dpi.valueOf(parcel.readString()!!) },
                List(parcel.readInt()) { parcelableCreator<LanguageTag>().createFromParcel(parcel) },
                parcel.readParcelable<InstallStatus>(ApkmPackageInfo::class.java.classLoader)!!
            )
        }

        /**
         * Allocates an array of the requested length filled with nulls.
         */
        override fun newArray(size: Int): Array<ApkmPackageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
