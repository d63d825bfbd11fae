/*
 * Parcelable base for parsed package metadata: subclasses supply the raw fields, and lazy
 * properties derive display text and path pieces from them on first access.
 */
package app.packageinfo

import android.os.Parcelable
import androidx.core.text.HtmlCompat
import app.helper.FileSize
import java.io.File

sealed class PackageInfoBase : Parcelable {

    abstract val path: String
    abstract val versionName: String
    abstract val packageName: String
    abstract val iconFileName: String?
    abstract val htmlLabel: String
    abstract val versionCode: Int
    abstract val size: FileSize
    abstract val minSdk: Int
    /**
     * Version name 1.2 with code 12 gives "1.2 (12)".
     */
    val versionNameWithCode: String by lazy { versionName + " (" + versionCode + ")" }
    val fileName: String by lazy { path.substringAfterLast(File.separatorChar) }
    val parentPath: String by lazy { path.substringBeforeLast(File.separatorChar) }
    open val label: String by lazy {
        HtmlCompat.fromHtml(htmlLabel, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }
    val subtitle: String by lazy {
        // This avoids printing the version name twice when the label already ends with it.
        if (htmlLabel.endsWith(versionName)) {
            label
        } else {
            label + " " + versionName
        }
    }
}
