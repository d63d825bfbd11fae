package app.packageinfo

import app.helper.FileSize
import app.packagefile.ArchitectureSplit.Architecture
import app.packagefile.DensitySplit.Dpi
import app.packagefile.LanguagePackageFile.LanguageTag
import app.packagefile.PackageFile
import kotlinx.parcelize.Parcelize

/**
 * A package read from an APKS archive: a zip of the base APK and its splits
 */
@Parcelize
data class ApksPackageInfo(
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
) : ArchivePackageInfo()
