package app.packagefile

import android.os.Parcelable
import app.helper.FileSize
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * A package-file from a language-package
 */
@Parcelize
data class LanguagePackageFile(
        override val path: String,
        override val size: FileSize,
        val language: LanguageTag
) : PackageFile() {

    /**
     * A language code, shown as its display-language followed by the code
     */
    @Parcelize
    @JvmInline
    value class LanguageTag(val code: String) : Parcelable {

        /**
         * Rendered in the default locale and recomputed on every read.
         */
        val displayLanguage: String
            get() = Locale(code).displayLanguage

        override fun toString(): String = "$displayLanguage ($code)"
    }

    /**
     * For example, path "a/split_de.apk" with code "de" under an English default locale gives
     * "split_de.apk (German)".
     */
    override val displayName: String
        get() = "$name (${language.displayLanguage})"
}
