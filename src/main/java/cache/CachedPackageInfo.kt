package cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The cached info of one package file, keyed by its path and size. An unreadable file keeps only
 * its place and its error.
 */
@Entity(tableName = "CachedPackageInfo")
data class CachedPackageInfo(
    @PrimaryKey val id: String,
    val label: String?,
    val fileDirectory: String?,
    val fileName: String?,
    val packageName: String?,
    val minSdk: Int?,
    val version: String?,
    val versionCode: Int?,
    val size: Long?,
    val iconName: String?,
    val signatureVerified: Boolean?,
    val type: PackageType?,
    val error: PackageError?,
) {
    enum class PackageType { Apk, Xapk, Apkm, ApkPlus, Apks, Zip }

    enum class PackageError { InvalidApp, InvalidManifest, ManifestNotFound, HighMinSdk, ParseError }

    companion object {
        /** A file replaced at the same path with another size gets another key. */
        fun createKey(path: String, size: Long): String = "$path:$size"
    }
}
