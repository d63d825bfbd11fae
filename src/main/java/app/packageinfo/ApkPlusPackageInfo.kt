/*
 * Holds the metadata of one package archive (label, path, package name, SDK and version data,
 * size, optional icon name, contained files, and the architectures, densities and languages it
 * covers) and moves it across a Parcel by hand. writeToParcel emits the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in exactly that order, so the two must change
 * together. Each list travels as its element count followed by the elements, and enum values
 * travel by name.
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
data class ApkPlusPackageInfo(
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
    override val supportedLanguages: List<LanguageTag>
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
        // iconName is the only nullable field: writeString accepts null and readString returns it,
        // so this is the one string read back without !!.
        dest.writeString(iconName)
        dest.writeInt(files.size)
        files.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(supportedArchitectures.size)
        // Enums are stored as their name strings, so the reader depends on Architecture and Dpi
        // keeping these constant names.
        supportedArchitectures.forEach { dest.writeString(it.name) }
        dest.writeInt(supportedDpis.size)
        supportedDpis.forEach { dest.writeString(it.name) }
        dest.writeInt(supportedLanguages.size)
        supportedLanguages.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ApkPlusPackageInfo> {
        override fun createFromParcel(parcel: Parcel): ApkPlusPackageInfo {
            // Arguments are read in writeToParcel's order; for two files it reads the count 2,
            // then two parcelables. A null in any non-null string field throws
            // NullPointerException through !!, and an unknown enum name makes valueOf throw
            // IllegalArgumentException.
            return ApkPlusPackageInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                FileSize.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                List(parcel.readInt()) { parcel.readParcelable<PackageFile>(ApkPlusPackageInfo::class.java.classLoader)!! },
                List(parcel.readInt()) { Architecture.valueOf(parcel.readString()!!) },
                List(parcel.readInt()) { Dpi.valueOf(parcel.readString()!!) },
                List(parcel.readInt()) { parcelableCreator<LanguageTag>().createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of the given length with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<ApkPlusPackageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
