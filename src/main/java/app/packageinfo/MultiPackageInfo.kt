/*
 * Decides which files of a multi-file package start checked for installation on this device, and
 * which of them the user may toggle. selectFilesForDevice first builds one FileState per file,
 * keyed by path. Each state comes from matching the file's kind against the device's density, its
 * supported ABIs and its default language. It then groups the density and architecture files into
 * scopes: one scope for the plain splits, and one per path prefix for config files inside dynamic
 * feature files. In any scope where nothing matched, it checks a single fallback file. The
 * returned list keeps the original file order.
 */
package app.packageinfo

import android.content.Context
import android.os.Build
import app.packagefile.ArchitectureSplit
import app.packagefile.ArchitectureSplit.Architecture
import app.packagefile.BasePackageFile
import app.packagefile.DensitySplit
import app.packagefile.DensitySplit.Dpi
import app.packagefile.DynamicFeaturePackageFile
import app.packagefile.LanguagePackageFile
import app.packagefile.LanguagePackageFile.LanguageTag
import app.packagefile.ObbPackageFile
import app.packagefile.PackageFile
import java.util.Locale

sealed class MultiPackageInfo : PackageInfoBase() {

    abstract val files: List<PackageFile>
    abstract val abiConfigs: List<Architecture>
    abstract val dpiConfigs: List<Dpi>
    abstract val languageConfigs: List<LanguageTag>

    /**
     * deviceConfig holds a device value related to the file (language name, dpi or ABI list), or
     * null; checkedByDefault is the initial selection and canBeModified says whether the user may
     * change it.
     */
    data class FileState(
        val file: PackageFile,
        val deviceConfig: String?,
        val checkedByDefault: Boolean,
        val canBeModified: Boolean
    )

    fun selectFilesForDevice(context: Context): List<FileState> {
        // LinkedHashMap keeps file order and lets the fallback step replace a state by path; a
        // repeated path keeps only the last file's state, at the first file's position.
        val fileStates: MutableMap<String, FileState> = LinkedHashMap()
        val dpi: Int = context.resources.displayMetrics.densityDpi
        val languageTag: String = Locale.getDefault().language
        val languageDisplayName: String = Locale.getDefault().displayLanguage
        files.forEach { file ->
            val state: FileState = when (file) {
                is LanguagePackageFile -> {
                    // Checked only when the default language code equals the split's, e.g. "en"
                    // against an "en" split, but always toggleable.
                    FileState(file, languageDisplayName, languageTag == file.language.code, true)
                }
                is ObbPackageFile -> {
                    FileState(file, null, true, true)
                }
                is BasePackageFile -> {
                    // The base file is always checked and can never be unchecked.
                    FileState(file, null, true, false)
                }
                is DensitySplit -> {
                    // Only an exact density match is checked here; a device at 420 with splits at
                    // 320 and 480 matches neither until the fallback step below.
                    FileState(file, dpi.toString(), file.dpi.value == dpi, true)
                }
                is ArchitectureSplit -> {
                    val abis: Array<String> = Build.SUPPORTED_ABIS
                    // Only the primary ABI (first in SUPPORTED_ABIS) is checked; other supported
                    // ABIs stay toggleable, while unsupported ones are locked.
                    val isRecommended: Boolean = abis[0] == file.architecture.abi
                    val isModifiable: Boolean = abis.contains(file.architecture.abi)
                    FileState(file, abis.joinToString(), isRecommended, isModifiable)
                }
                is DynamicFeaturePackageFile -> {
                    val isConfigFile: Boolean = file.name.contains(".config.")
                    // The last dot-separated segment classifies config files, e.g.
                    // "feature.config.xxhdpi.apk" gives "xxhdpi", a dpi file; names with arm or
                    // x86 are ABI files, and any other config name counts as a locale.
                    val name: String = file.name.removeSuffix(".apk").substringAfterLast('.')
                    val isDpiFile: Boolean = isConfigFile && name.contains("dpi")
                    val isAbiFile: Boolean = isConfigFile && (name.contains("arm") || name.contains("x86"))
                    val isLocaleFile: Boolean = isConfigFile && !(isDpiFile || isAbiFile)
                    val recommendedByDevice: Boolean = if (isDpiFile) {
                        Dpi.fromName(name)?.value == dpi
                    } else if (isAbiFile) {
                        Architecture.fromName(name)?.abi == Build.SUPPORTED_ABIS[0]
                    } else if (isLocaleFile) {
                        name == languageTag
                    } else {
                        // Feature files that are not config splits are always checked.
                        true
                    }
                    val isModifiable = if (isAbiFile) {
                        // An ABI name that Architecture.fromName cannot resolve yields null, which
                        // compares unequal to true, so that file is locked.
                        Architecture.fromName(name)?.abi?.let { abi -> Build.SUPPORTED_ABIS.contains(abi) } == true
                    } else {
                        true
                    }
                    FileState(file, null, recommendedByDevice, isModifiable)
                }
            }
            fileStates[file.path] = state
        }

        val groupsByModificationScope: MutableMap<Pair<String, String>, List<FileState>> = mutableMapOf(
            ("arch" to "base") to fileStates.values.filter { it.file is ArchitectureSplit },
            ("dpi" to "base") to fileStates.values.filter { it.file is DensitySplit }
        )
        // Density files inside features are picked by the path ending in dpi.apk, and grouped by
        // the path text before its first dot.
        val groupsForBaseSplits: Map<Pair<String, String>, List<FileState>> = fileStates.values
            .filter { it.file is DynamicFeaturePackageFile && it.file.path.endsWith("dpi.apk") }
            .groupBy { "dpi" to it.file.path.substringBefore('.') }
        val archConfigsForBaseSplits: Map<Pair<String, String>, List<FileState>> = fileStates.values
            .filter {
                (it.file as? DynamicFeaturePackageFile)
                    ?.path?.removeSuffix(".apk")?.substringAfterLast('.')
                    ?.let { name -> name.contains("arm") || name.contains("x86") } ?: false
            }
            .groupBy { "arch" to it.file.path.substringBefore('.') }

        groupsByModificationScope.putAll(groupsForBaseSplits)
        groupsByModificationScope.putAll(archConfigsForBaseSplits)

        // Ensure each group/scope has the right initial configuration checked
        groupsByModificationScope.forEach { (baseSplitGroup, baseSplitList) ->
            if (baseSplitList.none { it.checkedByDefault }) {
                // Only scopes where no file matched get a fallback, so each such scope gains at
                // most one checked file.
                when (baseSplitGroup.first) {
                    "arch" -> {
                        // The ABI fallback is the first modifiable file in list order, a supported
                        // but non-primary ABI; if no ABI in the scope is supported, nothing is
                        // checked.
                        baseSplitList
                            .filter { it.canBeModified }
                            .getOrNull(0)?.let { file: FileState ->
                                fileStates[file.file.path] = fileStates[file.file.path]!!
                                    .copy(checkedByDefault = true)
                            }
                    }
                    "dpi" -> {
                        // This prefers the lowest density at or above the device's, else the
                        // highest one below. For a device at 420, splits at 320 and 480 yield
                        // 480, while splits at 160 and 320 yield 320.
                        baseSplitList
                            .map { file: FileState ->
                                when (baseSplitGroup.second) {
                                    "base" -> (file.file as DensitySplit).dpi to file
                                    else -> Dpi.fromName(file.file.path.removeSuffix(".apk").substringAfterLast('.'))!! to file
                                }
                            }
                            .sortedBy { (value, _) -> value.value }
                            .let { files ->
                                files.find { (value, _) -> value.value >= dpi }
                                    ?: files.findLast { (value, _) -> value.value <= dpi }
                            }
                            ?.let { (_, file) ->
                                fileStates[file.file.path] = fileStates[file.file.path]!!
                                    .copy(checkedByDefault = true)
                            }
                    }
                }
            }
        }
        // Fallback choices appear here because the copy calls replaced entries in fileStates,
        // while the grouped lists still hold the earlier states.
        return fileStates.values.toList()
    }
}
