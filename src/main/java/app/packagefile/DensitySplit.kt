package app.packagefile

import app.helper.FileSize
import kotlinx.parcelize.Parcelize

/**
 * A package-file with the resources of one screen density
 */
@Parcelize
data class DensitySplit(
        override val path: String,
        override val size: FileSize,
        val dpi: Dpi
) : PackageFile() {

    /**
     * A screen density bucket and its dots per inch; split names write it in lower case ("xxhdpi")
     */
    enum class Dpi(val value: Int) {
        LDPI(120),
        MDPI(160),
        TVDPI(213),
        HDPI(240),
        XHDPI(320),
        XXHDPI(480),
        XXXHDPI(640);

        override fun toString(): String = name.lowercase()

        companion object {
            /** The stored form is the constant's name. */
            fun of(name: String): Dpi? = entries.firstOrNull { it.name == name }

            fun fromName(name: String): Dpi? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
        }
    }
}
