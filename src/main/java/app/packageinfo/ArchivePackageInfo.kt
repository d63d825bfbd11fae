package app.packageinfo

import app.packagefile.ArchitectureSplit.Architecture
import app.packagefile.DensitySplit.Dpi
import app.packagefile.LanguagePackageFile.LanguageTag

/**
 * A multi-file package read from an archive, with its fields under the archive names. The
 * overrides expose them under the PackageInfoBase and MultiPackageInfo names.
 */
sealed class ArchivePackageInfo : MultiPackageInfo() {
    abstract val filePath: String
    abstract val version: String
    abstract val iconName: String?
    abstract val supportedArchitectures: List<Architecture>
    abstract val supportedDpis: List<Dpi>
    abstract val supportedLanguages: List<LanguageTag>

    override val path: String get() = filePath
    override val htmlLabel: String get() = label
    override val versionName: String get() = version
    override val iconFileName: String? get() = iconName
    override val abiConfigs: List<Architecture> get() = supportedArchitectures
    override val dpiConfigs: List<Dpi> get() = supportedDpis
    override val languageConfigs: List<LanguageTag> get() = supportedLanguages
}
