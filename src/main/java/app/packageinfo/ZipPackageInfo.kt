/*
 * Holds the metadata of a ZIP-packaged multi-APK and carries it between components as a
 * Parcelable. It mirrors XapkPackageInfo field for field: getters map the constructor values onto
 * MultiPackageInfo's names. The companion CREATOR reads back exactly the sequence that
 * writeToParcel emits, so both sides must change together.
 */
package app.packageinfo

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
import app.helper.FileSize
import app.packagefile.ArchitectureSplit.Architecture
import app.packagefile.DensitySplit.Dpi
import app.packagefile.LanguagePackageFile.LanguageTag
import kotlinx.parcelize.parcelableCreator
import app.packagefile.PackageFile

@Stable
data class ZipPackageInfo(
    override val label: String,
    val filePath: String,
    override val packageName: String,
    override val minSdk: Int,
    val version: String,
    override val versionCode: Int,
    override val size: FileSize,
    val iconName: String?,
    override val files: List<PackageFile>,
    val supportedArchitectures: List<Architecture>,
    val supportedDpis: List<Dpi>,
    val supportedLanguages: List<LanguageTag>,
) : MultiPackageInfo() {

    /**
     * Plain pass-through getters with no computation.
     */
    override val languageConfigs: List<LanguageTag> get() = supportedLanguages
    override val dpiConfigs: List<Dpi> get() = supportedDpis
    override val abiConfigs: List<Architecture> get() = supportedArchitectures
    override val path: String get() = filePath
    override val iconFileName: String? get() = iconName
    override val htmlLabel: String get() = label
    override val versionName: String get() = version

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(filePath)
        dest.writeString(packageName)
        dest.writeInt(minSdk)
        dest.writeString(version)
        dest.writeInt(versionCode)
        // FileSize writes its own fields inline, so the reader must call FileSize.CREATOR at this
        // same point in the sequence.
        size.writeToParcel(dest, flags)
        dest.writeString(iconName)
        dest.writeInt(files.size)
        // writeParcelable records each element's class name along with its data, which lets
        // readParcelable rebuild the right PackageFile subclass.
        files.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(supportedArchitectures.size)
        supportedArchitectures.forEach { dest.writeString(it.name) }
        dest.writeInt(supportedDpis.size)
        // Dpi values go out as constant names. An empty list writes only the count 0, and the
        // reader then loops zero times.
        supportedDpis.forEach { dest.writeString(it.name) }
        dest.writeInt(supportedLanguages.size)
        supportedLanguages.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ZipPackageInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ZipPackageInfo {
            val label = parcel.readString()!!
            val filePath = parcel.readString()!!
            val packageName = parcel.readString()!!
            val minSdk = parcel.readInt()
            val version = parcel.readString()!!
            val versionCode = parcel.readInt()
            val size = FileSize.CREATOR.createFromParcel(parcel)
            val iconName = parcel.readString()
            val filesSize = parcel.readInt()
            // The list is sized by the count just read. Its element type is nullable because
            // readParcelable can return null, hence the unchecked cast at construction.
            val files = ArrayList<PackageFile?>(filesSize)
            repeat(filesSize) { files.add(parcel.readParcelable(ZipPackageInfo::class.java.classLoader)) }
            val archsSize = parcel.readInt()
            val archs = ArrayList<Architecture>(archsSize)
            repeat(archsSize) { archs.add(Architecture.valueOf(parcel.readString()!!)) }
            val dpisSize = parcel.readInt()
            val dpis = ArrayList<Dpi>(dpisSize)
            // Dpi.valueOf throws IllegalArgumentException for any name that is not a Dpi constant.
            repeat(dpisSize) { dpis.add(Dpi.valueOf(parcel.readString()!!)) }
            val langsSize = parcel.readInt()
            val langs = ArrayList<LanguageTag>(langsSize)
            repeat(langsSize) { langs.add(parcelableCreator<LanguageTag>().createFromParcel(parcel)) }
            return ZipPackageInfo(label, filePath, packageName, minSdk, version, versionCode, size, iconName, files as List<PackageFile>, archs, dpis, langs)
        }

        /**
         * Allocates an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ZipPackageInfo?> = arrayOfNulls(size)
    }
}
