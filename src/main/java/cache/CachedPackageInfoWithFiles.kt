/*
 * Converts cached package rows to and from the in-memory package descriptions, so a parsed package
 * file or its parse error can be stored and later rebuilt. The class bundles one CachedPackageInfo
 * row with its child file rows and supported-config rows. Writing goes through one of two
 * companion builders. fromPackageInfo flattens a successful result into typed columns plus child
 * rows, and fromPackageError stores only the location and an error kind. Reading goes through
 * toPackageResult, which returns either the stored error or a Ready result. For a package read
 * back, the concrete class and config lists are rebuilt from the type column and the string-valued
 * config rows.
 */
package cache

import androidx.room.Embedded
import androidx.room.Relation
import app.helper.FileSize
import app.packagefile.ArchitectureSplit.Architecture
import app.packagefile.DensitySplit.Dpi
import app.packagefile.LanguagePackageFile.LanguageTag
import app.packageinfo.ApkPlusPackageInfo
import app.packageinfo.ApkmPackageInfo
import app.packageinfo.ApksPackageInfo
import app.packageinfo.AppInfo
import app.packageinfo.PackageInfoBase
import app.packageinfo.InstallStatus
import app.packageinfo.MultiPackageInfo
import app.packageinfo.XapkPackageInfo
import app.packageinfo.ZipPackageInfo
import com.syravio.installer.source.InstallResult
import java.io.File

data class CachedPackageInfoWithFiles(
    @Embedded
    val info: CachedPackageInfo,
    @Relation(parentColumn = "id", entityColumn = "parentId")
    val files: List<CachedFile>,
    @Relation(parentColumn = "id", entityColumn = "parentId")
    val supportedConfig: List<CachedPackageSupportedConfig>,
) {

    fun toPackageResult(): InstallResult {
        // Error rows store only directory, fileName and error, so returning here keeps the
        // non-null assertions below from throwing. Each stored error kind reads back as itself.
        if (info.error != null) {
            return when (info.error) {
                CachedPackageInfo.PackageError.InvalidApp -> InstallResult.PackageError.InvalidApp
                CachedPackageInfo.PackageError.InvalidManifest -> InstallResult.PackageError.InvalidManifest
                CachedPackageInfo.PackageError.HighMinSdk -> InstallResult.PackageError.HighMinSdk
                CachedPackageInfo.PackageError.ManifestNotFound -> InstallResult.PackageError.ManifestNotFound
                CachedPackageInfo.PackageError.ParseError -> InstallResult.PackageError.ParseError
            }
        }

        // Each of the three passes keeps only the rows of one config type. Rows of any other type
        // become null, and mapNotNull drops them.
        val abiConfigs = supportedConfig
            .mapNotNull {
                if (it.configType == CachedPackageSupportedConfig.ConfigType.Architecture) {
                    Architecture.of(it.config)
                } else null
            }

        val dpiConfigs = supportedConfig
            .mapNotNull {
                if (it.configType == CachedPackageSupportedConfig.ConfigType.Dpi) {
                    Dpi.of(it.config)
                } else null
            }

        val languageConfigs = supportedConfig
            .mapNotNull {
                if (it.configType == CachedPackageSupportedConfig.ConfigType.Language) {
                    LanguageTag(it.config)
                } else null
            }

        // These non-null assertions rely on fromPackageInfo having filled every column for
        // non-error rows. A row with a null here throws NullPointerException instead of returning
        // a result.
        val label = info.label!!
        val parentPath = info.fileDirectory!!
        // Rebuilds the full path the same way fromPackageError does. For example, directory
        // "/sdcard/Download" and file name "app.apks" become "/sdcard/Download/app.apks" on
        // Android, where separatorChar is '/'.
        val path = parentPath + File.separatorChar + info.fileName
        val packageName = info.packageName!!
        val minSdk = info.minSdk!!
        val version = info.version!!
        val versionCode = info.versionCode!!
        val size = info.size!!
        val fileSize = FileSize(size)
        val iconName = info.iconName
        // Any stored file that toPackageFile turns into null is left out rather than failing the
        // whole result.
        val packageFiles = files.mapNotNull { it.toPackageFile() }
        // The stored type picks the concrete class. The Apk branch ignores packageFiles and the
        // config lists, and only the Apkm branch receives a signature status.
        val packageInfo = when (info.type!!) {
            CachedPackageInfo.PackageType.Apk -> {
                AppInfo(
                    htmlLabel = label,
                    path = path,
                    packageName = packageName,
                    minSdk = minSdk,
                    versionName = version,
                    versionCode = versionCode,
                    size = fileSize,
                    iconFileName = iconName,
                )
            }

            CachedPackageInfo.PackageType.Apkm -> ApkmPackageInfo(
                label = label,
                filePath = path,
                packageName = packageName,
                minSdk = minSdk,
                version = version,
                versionCode = versionCode,
                size = fileSize,
                iconName = iconName,
                files = packageFiles,
                supportedArchitectures = abiConfigs,
                supportedDpis = dpiConfigs,
                supportedLanguages = languageConfigs,
                signatureVerification = info.signatureVerified?.let { InstallStatus.Status(it) } ?: InstallStatus.Running,
            )

            CachedPackageInfo.PackageType.Xapk -> XapkPackageInfo(
                label = label,
                filePath = path,
                packageName = packageName,
                minSdk = minSdk,
                version = version,
                versionCode = versionCode,
                size = fileSize,
                iconName = iconName,
                files = packageFiles,
                supportedArchitectures = abiConfigs,
                supportedDpis = dpiConfigs,
                supportedLanguages = languageConfigs
            )

            CachedPackageInfo.PackageType.ApkPlus -> ApkPlusPackageInfo(
                label = label,
                filePath = path,
                packageName = packageName,
                minSdk = minSdk,
                version = version,
                versionCode = versionCode,
                size = fileSize,
                iconName = iconName,
                files = packageFiles,
                supportedArchitectures = abiConfigs,
                supportedDpis = dpiConfigs,
                supportedLanguages = languageConfigs
            )

            CachedPackageInfo.PackageType.Zip -> ZipPackageInfo(
                label = label,
                filePath = path,
                packageName = packageName,
                minSdk = minSdk,
                version = version,
                versionCode = versionCode,
                size = fileSize,
                iconName = iconName,
                files = packageFiles,
                supportedArchitectures = abiConfigs,
                supportedDpis = dpiConfigs,
                supportedLanguages = languageConfigs
            )

            CachedPackageInfo.PackageType.Apks -> ApksPackageInfo(
                label = label,
                filePath = path,
                packageName = packageName,
                minSdk = minSdk,
                version = version,
                versionCode = versionCode,
                size = fileSize,
                iconName = iconName,
                files = packageFiles,
                supportedArchitectures = abiConfigs,
                supportedDpis = dpiConfigs,
                supportedLanguages = languageConfigs
            )
        }

        // Every row that gets past the error check is returned as Ready, wrapping whichever
        // concrete class was built.
        return InstallResult.Info.Ready(packageInfo)
    }

    companion object {

        fun fromPackageInfo(packageInfo: PackageInfoBase): CachedPackageInfoWithFiles {
            // The id is built from the package's path and byte size through createKey.
            // fromPackageError uses the same inputs, directory plus separator plus file name, for
            // its key.
            val id = CachedPackageInfo.createKey(
                path = packageInfo.path,
                size = packageInfo.size.value,
            )

            // This is non-null only for an ApkmPackageInfo whose signatureVerification is a
            // finished Status. Every other package type or status stores null.
            val verified = (packageInfo as? ApkmPackageInfo)
                ?.signatureVerification?.let { it as? InstallStatus.Status }?.verified

            val info = CachedPackageInfo(
                id = id,
                label = packageInfo.htmlLabel,
                fileDirectory = packageInfo.parentPath,
                fileName = packageInfo.fileName,
                packageName = packageInfo.packageName,
                minSdk = packageInfo.minSdk,
                version = packageInfo.versionName,
                versionCode = packageInfo.versionCode,
                size = packageInfo.size.value,
                iconName = packageInfo.iconFileName,
                signatureVerified = verified,
                type = when (packageInfo) {
                    is AppInfo -> CachedPackageInfo.PackageType.Apk
                    is ApkmPackageInfo -> CachedPackageInfo.PackageType.Apkm
                    is ApkPlusPackageInfo -> CachedPackageInfo.PackageType.ApkPlus
                    is ApksPackageInfo -> CachedPackageInfo.PackageType.Apks
                    is XapkPackageInfo -> CachedPackageInfo.PackageType.Xapk
                    is ZipPackageInfo -> CachedPackageInfo.PackageType.Zip
                },
                error = null,
            )

            // Only multi-file packages get file rows. A plain AppInfo stores none, which matches
            // its read branch ignoring files.
            val files = mutableListOf<CachedFile>()
            if (packageInfo is MultiPackageInfo) {
                packageInfo.files.forEach { file ->
                    files += CachedFile.fromPackageFile(
                        packageFile = file,
                        parentId = id,
                    )
                }
            }

            // Configs are stored as strings: arch.value, dpi.name and language.code.
            // toPackageResult turns them back into typed values with Architecture.of, Dpi.of and
            // LanguageTag.
            val supportedConfig = mutableListOf<CachedPackageSupportedConfig>()
            if (packageInfo is MultiPackageInfo) {
                packageInfo.abiConfigs.forEach { arch ->
                    supportedConfig += CachedPackageSupportedConfig.fromArchitecture(
                        architecture = arch.value,
                        parentId = id,
                    )
                }
                packageInfo.dpiConfigs.forEach { dpi ->
                    supportedConfig += CachedPackageSupportedConfig.fromDpi(
                        dpi = dpi.name,
                        parentId = id,
                    )
                }
                packageInfo.languageConfigs.forEach { language ->
                    supportedConfig += CachedPackageSupportedConfig.fromLanguage(
                        language = language.code,
                        parentId = id,
                    )
                }
            }

            // toList copies the mutable builders into read-only lists for the data class.
            return CachedPackageInfoWithFiles(
                info = info,
                files = files.toList(),
                supportedConfig = supportedConfig.toList(),
            )
        }

        /**
         * Builds an error-only row with no child rows. The size goes into the key but is stored as
         * null, like every column except directory, file name and error.
         */
        fun fromPackageError(
            directory: String,
            fileName: String,
            size: Long,
            packageError: InstallResult.PackageError,
        ): CachedPackageInfoWithFiles {
            val path = directory + File.separatorChar + fileName
            val id = CachedPackageInfo.createKey(
                path = path,
                size = size,
            )

            val info = CachedPackageInfo(
                id = id,
                label = null,
                fileDirectory = directory,
                fileName = fileName,
                packageName = null,
                minSdk = null,
                version = null,
                versionCode = null,
                size = null,
                iconName = null,
                signatureVerified = null,
                type = null,
                error = when (packageError) {
                    // The four named errors map to their counterparts. Any other PackageError
                    // falls to ParseError and reads back as ParseError.
                    InstallResult.PackageError.InvalidApp -> CachedPackageInfo.PackageError.InvalidApp
                    InstallResult.PackageError.InvalidManifest -> CachedPackageInfo.PackageError.InvalidManifest
                    InstallResult.PackageError.HighMinSdk -> CachedPackageInfo.PackageError.HighMinSdk
                    InstallResult.PackageError.ManifestNotFound -> CachedPackageInfo.PackageError.ManifestNotFound
                    else -> CachedPackageInfo.PackageError.ParseError
                },
            )

            return CachedPackageInfoWithFiles(
                info = info,
                files = emptyList(),
                supportedConfig = emptyList(),
            )
        }
    }
}
