/*
 * Turns a multi-file archive into a flow of InstallResult values. asFlow opens the zip on the IO
 * dispatcher. read picks the base APK and copies it to the cache. emitAll parses that copy with
 * the package manager, classifies every APK entry with packageFile, and builds the info class that
 * fits the source's subtype. Any failure ends the flow with one PackageError instead of an
 * exception, and for an APKM a Pending result comes before the Ready one.
 */
package com.syravio.installer.source

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.graphics.drawable.toBitmap
import app.helper.FileSize
import app.packagefile.ArchitectureSplit
import app.packagefile.BasePackageFile
import app.packagefile.DensitySplit
import app.packagefile.DynamicFeaturePackageFile
import app.packagefile.LanguagePackageFile
import app.packagefile.ObbPackageFile
import app.packagefile.PackageFile
import app.packageinfo.ApkPlusPackageInfo
import app.packageinfo.ApkmPackageInfo
import app.packageinfo.ApksPackageInfo
import app.packageinfo.InstallStatus
import app.packageinfo.PackageInfoBase
import app.packageinfo.XapkPackageInfo
import app.packageinfo.ZipPackageInfo
import com.syravio.installer.manifest.ApkmManifest
import com.syravio.installer.manifest.XapkManifest
import installer.ApkSdkReader
import installer.IconUtils
import installer.getVersionCodeCompat
import installer.loadIcon as loadAppIcon
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Reading a package failed with [error]. */
class InvalidPackageException(val error: InstallResult.PackageError) : Exception(error.toString())

/**
 * Reads a multi-file archive (apk+, apks/zip, apkm, xapk): the base APK gives label, icon,
 * version and min SDK, the split names give the ABI, density, language and feature splits, and
 * the archive's manifest, where the format has one, adds its own fields.
 */
class InstallFlowBuilder(
    private val base: ApkSource.RealFile,
    private val context: Context,
    private val source: MultiPackageInstallSource,
    private val xapkManifest: XapkManifest? = null,
    private val apkmManifest: ApkmManifest? = null,
) {
    /**
     * use closes the zip whether read finishes or throws. The catch below sits after the builder,
     * so it sees errors from opening and reading alike. An InvalidPackageException becomes its own
     * error, anything else becomes ParseError, and the flow then completes.
     */
    fun asFlow(): Flow<InstallResult> = flow<InstallResult> {
        val zip = base.openZip() ?: throw InvalidPackageException(InstallResult.PackageError.ParseError)
        zip.use { read(it) }
    }
        .catch { emit((it as? InvalidPackageException)?.error ?: InstallResult.PackageError.ParseError) }
        .flowOn(Dispatchers.IO)

    private suspend fun FlowCollector<InstallResult>.read(zip: ZipFile) {
        // Directory entries are dropped. apks then holds every entry ending in .apk, matched
        // case-insensitively, at any depth of the archive.
        val entries = zip.entries().toList().filterNot { it.isDirectory }
        val apks = entries.filter { it.name.endsWith(".apk", ignoreCase = true) }
        // A base found by name wins; without one, the archive must hold exactly one APK. Two APKs
        // with neither named as base, or no APK at all, give InvalidApp.
        val baseEntry = apks.firstOrNull { isBase(it) } ?: apks.singleOrNull()
            ?: throw InvalidPackageException(InstallResult.PackageError.InvalidApp)

        // The base APK is read from a copy, since the package manager parses files only.
        val baseCopy = File(context.cacheDir, "archive_base_${base.name}.apk")
        try {
            zip.getInputStream(baseEntry).use { input -> baseCopy.outputStream().use { input.copyTo(it) } }
            emitAll(zip, entries, apks, baseEntry, baseCopy)
        } finally {
            // Runs also when parsing throws or collection is cancelled, so the copy never outlives
            // this read.
            baseCopy.delete()
        }
    }

    private suspend fun FlowCollector<InstallResult>.emitAll(
        zip: ZipFile,
        entries: List<ZipEntry>,
        apks: List<ZipEntry>,
        baseEntry: ZipEntry,
        baseCopy: File,
    ) {
        val pm = context.packageManager
        // minSdk is read before parsing. That way a failed parse can be reported as HighMinSdk
        // when the APK needs a newer SDK than the device runs (for example minSdk 34 on SDK 33),
        // and as InvalidApp otherwise.
        val minSdk = ApkSdkReader.getMinSdkVersion(null, baseCopy)
        val info = pm.getPackageArchiveInfo(baseCopy.path, 0)
        val appInfo = info?.applicationInfo
        if (info == null || appInfo == null) {
            throw InvalidPackageException(
                if (minSdk > Build.VERSION.SDK_INT) InstallResult.PackageError.HighMinSdk
                else InstallResult.PackageError.InvalidApp
            )
        }
        // Label and icon are loaded from the resources at sourceDir. Pointing both paths at the
        // copy lets them load for a package that is not installed.
        appInfo.sourceDir = baseCopy.path
        appInfo.publicSourceDir = baseCopy.path
        // The XAPK manifest's name and version name take precedence over the APK's own. With no
        // version from either, the package is invalid.
        val label = xapkManifest?.name ?: pm.getApplicationLabel(appInfo).toString()
        val version = xapkManifest?.versionName ?: info.versionName
            ?: throw InvalidPackageException(InstallResult.PackageError.InvalidApp)
        // iconName stays null when writeIcon returns null.
        val iconName = IconUtils.writeIcon(context, info.packageName) { out ->
            appInfo.loadAppIcon(pm).toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
        }?.name

        // Only the entry that read chose is the base. OBB files come only from the XAPK manifest,
        // so other formats never list any.
        val files = apks.map { packageFile(it, it == baseEntry) } + obbFiles(entries)
        // Each list holds the distinct configs the splits cover, so two density splits for the
        // same dpi count once.
        val architectures = files.filterIsInstance<ArchitectureSplit>().map { it.architecture }.distinct()
        val dpis = files.filterIsInstance<DensitySplit>().map { it.dpi }.distinct()
        val languages = files.filterIsInstance<LanguagePackageFile>().map { it.language }.distinct()
        // The size is the whole archive's length, not the sum of the selected entries.
        val size = FileSize(base.length)
        val versionCode = info.getVersionCodeCompat()
        // The source's class picks the info class. For ApksInstallSource, only the archive's
        // extension separates zip from apks.
        val packageInfo: PackageInfoBase = when (source) {
            is ApkPlusInstallSource -> ApkPlusPackageInfo(
                label, base.path, info.packageName, minSdk, version, versionCode, size, iconName, files,
                architectures, dpis, languages,
            )
            is ApksInstallSource -> if (base.extension.equals("zip", ignoreCase = true)) {
                ZipPackageInfo(
                    label, base.path, info.packageName, minSdk, version, versionCode, size, iconName, files,
                    architectures, dpis, languages,
                )
            } else {
                ApksPackageInfo(
                    label, base.path, info.packageName, minSdk, version, versionCode, size, iconName, files,
                    architectures, dpis, languages,
                )
            }
            is XapkInstallSource -> XapkPackageInfo(
                label, base.path, info.packageName, minSdk, version, versionCode, size, iconName, files,
                architectures, dpis, languages,
            )
            is ApkmInstallSource -> {
                // The APKM info is emitted first as Pending with a Running status. verified is
                // true only when the manifest's package name and version code both equal the
                // APK's; the version codes are compared as text, for example manifest "1200"
                // against code 1200.
                val pending = ApkmPackageInfo(
                    label, base.path, info.packageName, minSdk, version, versionCode, size, iconName, files,
                    architectures, dpis, languages, InstallStatus.Running,
                )
                // The signature check: the archive is what its manifest says it is.
                emit(InstallResult.Info.Pending(pending))
                val verified = apkmManifest?.pname == info.packageName &&
                    apkmManifest.versionCode == versionCode.toString()
                pending.copy(signatureVerification = InstallStatus.Status(verified))
            }
        }
        // Every successful read ends with exactly one Ready result.
        emit(InstallResult.Info.Ready(packageInfo))
    }

    /** The base APK: named so, or for an XAPK the split its manifest calls "base". */
    private fun isBase(entry: ZipEntry): Boolean {
        // When the XAPK manifest names a base split, only the entry with exactly that full path
        // counts, and the file-name rule below is skipped.
        val xapkBase = xapkManifest?.splitApks?.firstOrNull { it.id == "base" }?.file
        if (xapkBase != null) return entry.name == xapkBase
        // Otherwise the file name, without folders and ".apk", must be base or base-master; for
        // example "apks/base.apk" qualifies.
        val name = entry.name.substringAfterLast('/').removeSuffix(".apk")
        return name == "base" || name == "base-master"
    }

    /**
     * Top-level config splits ("split_config.x", "config.x", "base-x") become ABI, density or
     * language splits by their suffix x; any other APK is a feature split.
     */
    private fun packageFile(entry: ZipEntry, isBase: Boolean): PackageFile {
        val size = FileSize(entry.size)
        // The base is returned before any prefix check, so it is never taken for a config split.
        if (isBase) return BasePackageFile(entry.name, size)
        val name = entry.name.substringAfterLast('/').removeSuffix(".apk")
        // A name with none of the three prefixes, such as "feature_camera", is a feature split.
        val configPrefix = listOf("split_config.", "config.", "base-").firstOrNull { name.startsWith(it) }
            ?: return DynamicFeaturePackageFile(entry.name, size)
        val suffix = name.removePrefix(configPrefix)
        // ABI names are tried first, then densities, then the language pattern. A suffix that none
        // of them accepts also becomes a feature split.
        ArchitectureSplit.Architecture.fromName(suffix)?.let { return ArchitectureSplit(entry.name, size, it) }
        DensitySplit.Dpi.fromName(suffix)?.let { return DensitySplit(entry.name, size, it) }
        // For example "config.pt_rBR.apk" leaves the suffix "pt_rBR", which the pattern accepts
        // when it is neither an ABI nor a density name.
        if (languagePattern.matches(suffix)) {
            return LanguagePackageFile(entry.name, size, LanguagePackageFile.LanguageTag(suffix))
        }
        return DynamicFeaturePackageFile(entry.name, size)
    }

    /** An XAPK's expansions, as its manifest lists them. */
    private fun obbFiles(entries: List<ZipEntry>): List<PackageFile> =
        xapkManifest?.expansions.orEmpty().mapNotNull { expansion ->
            entries.firstOrNull { it.name == expansion.file }?.let { ObbPackageFile(it.name, FileSize(it.size)) }
        }

    private companion object {
        /**
         * Must match the whole suffix: two or three lowercase letters, optionally followed by "_",
         * an optional "r" and two uppercase letters. "fr", "en_US" and "pt_rBR" match; "EN" and
         * "en-US" do not.
         */
        val languagePattern = Regex("[a-z]{2,3}(_r?[A-Z]{2})?")
    }
}
