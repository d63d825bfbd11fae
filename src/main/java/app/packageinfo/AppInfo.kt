package app.packageinfo

import app.helper.FileSize
import kotlinx.parcelize.Parcelize

/**
 * A single-APK package
 */
@Parcelize
data class AppInfo(
    override val htmlLabel: String,
    override val path: String,
    override val packageName: String,
    override val minSdk: Int,
    override val versionName: String,
    override val versionCode: Int,
    override val size: FileSize,
    override val iconFileName: String?,
) : PackageInfoBase()
