package testing

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Writes a zip archive of [entries] (name to content) to [target], as the split formats are. */
fun archive(target: File, entries: Map<String, ByteArray>): File {
    ZipOutputStream(target.outputStream()).use { zip ->
        entries.forEach { (name, content) ->
            zip.putNextEntry(ZipEntry(name))
            zip.write(content)
            zip.closeEntry()
        }
    }
    return target
}

/** A base APK and its config splits for two ABIs, two densities and two languages, and a feature. */
val splitApks: Map<String, ByteArray>
    get() {
        val apk = TestApks.hello.readBytes()
        return listOf(
            "base.apk", "split_config.arm64_v8a.apk", "split_config.x86_64.apk", "split_config.mdpi.apk",
            "split_config.xxhdpi.apk", "split_config.en.apk", "split_config.de.apk", "feature_maps.apk",
        ).associateWith { apk }
    }

/** An XAPK's entries: its manifest, base and ABI split under their own names, and one expansion. */
val xapkEntries: Map<String, ByteArray>
    get() {
        val apk = TestApks.hello.readBytes()
        val manifest = """{
            "xapk_version":"2","package_name":"org.example.hello","name":"Hello XAPK","version_code":"7",
            "version_name":"1.7-x","min_sdk_version":"21","target_sdk_version":"34","permissions":[],"total_size":1,
            "icon":"icon.png","split_apks":[{"file":"org.example.hello.apk","id":"base"},{"file":"config.armeabi_v7a.apk","id":"config.armeabi_v7a"}],
            "expansions":[{"file":"$XAPK_OBB","install_location":"EXTERNAL_STORAGE","install_path":"$XAPK_OBB"}]
        }"""
        return mapOf(
            "manifest.json" to manifest.toByteArray(), "org.example.hello.apk" to apk, "config.armeabi_v7a.apk" to apk,
            XAPK_OBB to ByteArray(4096) { it.toByte() },
        )
    }

const val XAPK_OBB = "Android/obb/org.example.hello/main.7.org.example.hello.obb"
