package app.packagefile

import app.helper.FileSize
import kotlinx.parcelize.Parcelize

/**
 * A package-file with the native code of one CPU architecture
 */
@Parcelize
data class ArchitectureSplit(
        override val path: String,
        override val size: FileSize,
        val architecture: Architecture
) : PackageFile() {

    /**
     * An Android ABI; split names write it with underscores ("split_config.arm64_v8a.apk")
     */
    enum class Architecture(val abi: String) {
        ARM64_V8A("arm64-v8a"),
        ARMEABI_V7A("armeabi-v7a"),
        ARMEABI("armeabi"),
        X86_64("x86_64"),
        X86("x86"),
        MIPS64("mips64"),
        MIPS("mips");

        /** The stored form: the ABI itself. */
        val value: String get() = abi

        /** How split names write the ABI. */
        val splitName: String get() = abi.replace('-', '_')

        override fun toString(): String = abi

        companion object {
            fun of(value: String): Architecture? = entries.firstOrNull { it.abi == value }

            fun fromName(name: String): Architecture? = entries.firstOrNull { it.splitName == name }
        }
    }
}
