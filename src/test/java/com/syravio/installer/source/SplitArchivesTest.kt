/*
 * Writes archive files from entry maps into fresh storage and reads them through
 * PackageInstallSource, checking what getAppInfo emits for each split-archive format. read
 * collects the whole flow, and ready takes its last result, which must be a Ready info holding a
 * MultiPackageInfo. The same entries give APKS, ZIP or APK+ info depending on the file name alone.
 * Cache behaviour is checked by reading the same path with a new source and comparing the full
 * list of results.
 */
package com.syravio.installer.source

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.packagefile.ArchitectureSplit
import app.packagefile.BasePackageFile
import app.packagefile.DensitySplit
import app.packagefile.DynamicFeaturePackageFile
import app.packagefile.LanguagePackageFile
import app.packagefile.ObbPackageFile
import app.packageinfo.ApkPlusPackageInfo
import app.packageinfo.ApkmPackageInfo
import app.packageinfo.ApksPackageInfo
import app.packageinfo.InstallStatus
import app.packageinfo.MultiPackageInfo
import app.packageinfo.XapkPackageInfo
import app.packageinfo.ZipPackageInfo
import cache.CachedPackageInfoWithFiles
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.archive
import testing.freshDeviceStorage
import testing.splitApks
import testing.xapkEntries

@RunWith(AndroidJUnit4::class)
class SplitArchivesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var storage: File

    @Before
    fun storage() {
        storage = freshDeviceStorage()
    }

    /**
     * Collects every result the source emits for the written archive; the !! throws if fromPath
     * does not recognise the path.
     */
    private fun read(name: String, entries: Map<String, ByteArray>): List<InstallResult> {
        val file = archive(File(storage, name), entries)
        return runBlocking { PackageInstallSource.fromPath(file.path)!!.getAppInfo(context).toList() }
    }

    /**
     * Throws ClassCastException when the last result is an error or still pending, so a failed
     * read fails the test here.
     */
    private fun ready(results: List<InstallResult>) = (results.last() as InstallResult.Info.Ready).info as MultiPackageInfo

    /**
     * Only pname varies between calls; with org.example.other, verification comes out false
     * against the hello APKs.
     */
    private fun apkmManifest(pname: String) =
        """{"app_name":"Hello from APKM","pname":"$pname","version_code":"7","apk_id":"1","release_id":"2"}""".toByteArray()

    @Test
    fun apksAndZipArchivesSplitTheirApksByName() {
        val apks = ready(read("hello.apks", splitApks))
        assertTrue(apks is ApksPackageInfo)
        assertEquals("org.example.hello", apks.packageName)
        assertEquals("1.7", apks.versionName)
        // Maps each file name to the class it was classified as; splits are recognised by their
        // names.
        val kinds = apks.files.associate { it.name to it::class }
        assertEquals(BasePackageFile::class, kinds["base.apk"])
        assertEquals(ArchitectureSplit::class, kinds["split_config.x86_64.apk"])
        assertEquals(DensitySplit::class, kinds["split_config.xxhdpi.apk"])
        assertEquals(LanguagePackageFile::class, kinds["split_config.de.apk"])
        assertEquals(DynamicFeaturePackageFile::class, kinds["feature_maps.apk"])
        // Compared as lists, so the order of ABIs and languages matters as well as their members.
        assertEquals(listOf(ArchitectureSplit.Architecture.ARM64_V8A, ArchitectureSplit.Architecture.X86_64), apks.abiConfigs)
        assertEquals(listOf("en", "de"), apks.languageConfigs.map { it.code })
        // The size is that of the whole archive file on disk.
        assertEquals(File(storage, "hello.apks").length(), apks.size.value)

        assertTrue(ready(read("hello.zip", splitApks)) is ZipPackageInfo)
        assertTrue(ready(read("hello.apk+", splitApks)) is ApkPlusPackageInfo)
    }

    @Test
    fun apkmIsVerifiedAgainstItsInfoFile() {
        val results = read("hello.apkm", splitApks + ("info.json" to apkmManifest("org.example.hello")))
        val pending = (results.first() as InstallResult.Info.Pending).info
        assertEquals(InstallStatus.Running, (pending as ApkmPackageInfo).signatureVerification)
        // A cache row written while the check runs reads back as running.
        assertEquals(InstallResult.Info.Ready(pending), CachedPackageInfoWithFiles.fromPackageInfo(pending).toPackageResult())
        assertEquals(InstallStatus.Status(true), (ready(results) as ApkmPackageInfo).signatureVerification)

        val other = read("other.apkm", splitApks + ("info.json" to apkmManifest("org.example.other")))
        assertEquals(InstallStatus.Status(false), (ready(other) as ApkmPackageInfo).signatureVerification)
    }

    @Test
    fun xapkTakesNameVersionBaseAndExpansionsFromItsManifest() {
        val xapk = ready(read("hello.xapk", xapkEntries))
        assertTrue(xapk is XapkPackageInfo)
        assertEquals("Hello XAPK", xapk.label)
        assertEquals("1.7-x", xapk.versionName)
        assertEquals(BasePackageFile::class, xapk.files.single { it.name == "org.example.hello.apk" }::class)
        assertEquals(ObbPackageFile::class, xapk.files.single { it.name == "main.7.org.example.hello.obb" }::class)
    }

    @Test
    fun brokenArchivesAndMissingManifestsGiveTheirErrors() {
        // Without their manifest, both XAPK and APKM yield ManifestNotFound as the only result,
        // with no Pending first.
        assertEquals(listOf(InstallResult.PackageError.ManifestNotFound), read("bare.xapk", splitApks))
        assertEquals(listOf(InstallResult.PackageError.ManifestNotFound), read("bare.apkm", splitApks))
        // A second read finds the cached error, of the same kind.
        val again = runBlocking { PackageInstallSource.fromPath(File(storage, "bare.apkm").path)!!.getAppInfo(context).toList() }
        assertEquals(listOf(InstallResult.PackageError.ManifestNotFound), again)
        // An archive with no APK in it gives InvalidApp. A file that isn't a zip at all gives
        // ParseError.
        assertEquals(listOf(InstallResult.PackageError.InvalidApp), read("empty.apks", mapOf("readme.txt" to ByteArray(1))))
        File(storage, "corrupt.apks").writeText("not a zip")
        val corrupt = runBlocking { PackageInstallSource.fromPath(File(storage, "corrupt.apks").path)!!.getAppInfo(context).toList() }
        assertEquals(listOf(InstallResult.PackageError.ParseError), corrupt)
    }

    @Test
    fun thePackageCacheGivesBackEachFormatsInfo() {
        val archives = mapOf(
            "hello.apks" to splitApks, "hello.zip" to splitApks, "hello.apk+" to splitApks, "hello.xapk" to xapkEntries,
            "hello.apkm" to splitApks + ("info.json" to apkmManifest("org.example.hello")),
        )
        archives.forEach { (name, entries) ->
            val read = ready(read(name, entries))
            // A new source for the same file finds the cached row first.
            val cached = runBlocking { PackageInstallSource.fromPath(File(storage, name).path)!!.getAppInfo(context).toList() }
            assertEquals(name, listOf(InstallResult.Info.Ready(read)), cached)
        }
    }
}
