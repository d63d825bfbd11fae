/*
 * Describes an XAPK-style multi-package as an immutable record and moves it across Parcel
 * boundaries. The getters expose the constructor fields under the names MultiPackageInfo expects.
 * writeToParcel and CREATOR.createFromParcel flatten and rebuild every field in one fixed order,
 * so a field added to one must be added at the same position in the other.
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
data class XapkPackageInfo(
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
     * Each getter returns its constructor value unchanged, so data-class equals, hashCode and copy
     * cover everything these getters expose.
     */
    override val languageConfigs: List<LanguageTag> get() = supportedLanguages
    override val dpiConfigs: List<Dpi> get() = supportedDpis
    override val abiConfigs: List<Architecture> get() = supportedArchitectures
    override val path: String get() = filePath
    override val iconFileName: String? get() = iconName
    override val htmlLabel: String get() = label
    override val versionName: String get() = version

    /**
     * Zero means writeToParcel writes no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(filePath)
        dest.writeString(packageName)
        dest.writeInt(minSdk)
        dest.writeString(version)
        dest.writeInt(versionCode)
        size.writeToParcel(dest, flags)
        dest.writeString(iconName)
        // Every list goes out as its count followed by its elements, and createFromParcel uses the
        // count to size its loop; for example, two architectures write 2 and then two constant
        // names.
        dest.writeInt(files.size)
        files.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(supportedArchitectures.size)
        // Enum constants are stored by name, so the writer and the reader must agree on the
        // constant names or valueOf fails on read.
        supportedArchitectures.forEach { dest.writeString(it.name) }
        dest.writeInt(supportedDpis.size)
        supportedDpis.forEach { dest.writeString(it.name) }
        dest.writeInt(supportedLanguages.size)
        supportedLanguages.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<XapkPackageInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): XapkPackageInfo {
            val label = parcel.readString()!!
            val filePath = parcel.readString()!!
            val packageName = parcel.readString()!!
            val minSdk = parcel.readInt()
            val version = parcel.readString()!!
            val versionCode = parcel.readInt()
            val size = FileSize.CREATOR.createFromParcel(parcel)
            val iconName = parcel.readString()
            val filesSize = parcel.readInt()
            // readParcelable may return null, so the list is built with a nullable element type
            // and cast to List<PackageFile> when the instance is constructed. This class's loader
            // resolves the concrete PackageFile types.
            val files = ArrayList<PackageFile?>(filesSize)
            repeat(filesSize) { files.add(parcel.readParcelable(XapkPackageInfo::class.java.classLoader)) }
            val archsSize = parcel.readInt()
            val archs = ArrayList<Architecture>(archsSize)
            repeat(archsSize) { archs.add(Architecture.valueOf(parcel.readString()!!)) }
            val dpisSize = parcel.readInt()
            val dpis = ArrayList<Dpi>(dpisSize)
            repeat(dpisSize) { dpis.add(Dpi.valueOf(parcel.readString()!!)) }
            val langsSize = parcel.readInt()
            val langs = ArrayList<LanguageTag>(langsSize)
            // parcelableCreator looks up LanguageTag's generated creator, matching the per-tag
            // writeToParcel call on the write side.
            repeat(langsSize) { langs.add(parcelableCreator<LanguageTag>().createFromParcel(parcel)) }
            return XapkPackageInfo(label, filePath, packageName, minSdk, version, versionCode, size, iconName, files as List<PackageFile>, archs, dpis, langs)
        }

        /**
         * Used by the framework for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<XapkPackageInfo?> = arrayOfNulls(size)
    }
}
