/*
 * Converts between the package-file types and rows of the CachedPackageFile table, so a package's
 * file list can be stored and rebuilt. fromPackageFile flattens each subtype into one row: type
 * names the subtype, and only the matching one of languageCode, architecture or dpi is set.
 * toPackageFile reverses this by type. The id joins parentId and the file's path, so each path is
 * stored once per package.
 */
package cache

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.helper.FileSize
import app.packagefile.ArchitectureSplit
import app.packagefile.BasePackageFile
import app.packagefile.DensitySplit
import app.packagefile.DynamicFeaturePackageFile
import app.packagefile.LanguagePackageFile
import app.packagefile.ObbPackageFile
import app.packagefile.PackageFile

/**
 * One file of a cached multi-file package; parentId is the package's key.
 */
@Entity(tableName = "CachedPackageFile")
data class CachedFile(
    @PrimaryKey val id: String,
    val parentId: String,
    val path: String,
    val size: Long,
    val languageCode: String?,
    val architecture: String?,
    val dpi: String?,
    val type: FileType,
) {
    /**
     * Each value stands for one subtype of PackageFile; toPackageFile and fromPackageFile must
     * both handle any value added here.
     */
    enum class FileType { Base, DynamicFeature, Language, Obb, Dpi, Architecture }

    /** The package file this row was made from; null when its ABI or density is unknown. */
    fun toPackageFile(): PackageFile? {
        val fileSize = FileSize(size)
        return when (type) {
            FileType.Base -> BasePackageFile(path, fileSize)
            FileType.DynamicFeature -> DynamicFeaturePackageFile(path, fileSize)
            FileType.Obb -> ObbPackageFile(path, fileSize)
            // A Language row with a null code is not dropped; it gets an empty tag.
            FileType.Language -> LanguagePackageFile(path, fileSize, LanguagePackageFile.LanguageTag(languageCode.orEmpty()))
            // ABI and density are parsed back with of(); when of() rejects the stored text, the
            // row yields null instead of a file.
            FileType.Architecture ->
                ArchitectureSplit.Architecture.of(architecture.orEmpty())?.let { ArchitectureSplit(path, fileSize, it) }
            FileType.Dpi -> DensitySplit.Dpi.of(dpi.orEmpty())?.let { DensitySplit(path, fileSize, it) }
        }
    }

    companion object {
        fun fromPackageFile(packageFile: PackageFile, parentId: String): CachedFile {
            // Starts as a Base row with no config fields; each branch below copies it and sets
            // only the type and that subtype's one field. For example, a file at "lib/x.apk" of
            // package "p" gets the id "p/lib/x.apk".
            val file = CachedFile(
                id = "$parentId/${packageFile.path}",
                parentId = parentId,
                path = packageFile.path,
                size = packageFile.size.value,
                languageCode = null,
                architecture = null,
                dpi = null,
                type = FileType.Base,
            )
            // Density is stored as the enum's name and ABI as its value, which are the forms
            // toPackageFile hands back to of().
            return when (packageFile) {
                is BasePackageFile -> file
                is DynamicFeaturePackageFile -> file.copy(type = FileType.DynamicFeature)
                is ObbPackageFile -> file.copy(type = FileType.Obb)
                is LanguagePackageFile -> file.copy(type = FileType.Language, languageCode = packageFile.language.code)
                is ArchitectureSplit ->
                    file.copy(type = FileType.Architecture, architecture = packageFile.architecture.value)
                is DensitySplit -> file.copy(type = FileType.Dpi, dpi = packageFile.dpi.name)
            }
        }
    }
}
