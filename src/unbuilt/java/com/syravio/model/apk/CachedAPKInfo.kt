/*
 * Describes one APK, APKM or XAPK file on disk as a Room entity that can also be passed as a
 * Parcelable. Each secondary constructor passes the file's absolute path and name to the primary
 * constructor, then fills app details from parsed metadata or an error code, and stamps the file
 * size and the current time. The UI-facing methods turn the stored minSDK and error code into a
 * message, a title, an icon check and a "new" flag. The minSDK comparison with the running device
 * takes priority over the stored error code whenever a message is built.
 */
package com.syravio.model.apk

import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.core.text.HtmlCompat
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.syravio.helper.prod.R
import com.google.gson.Gson
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.Days
import java.io.File

@Entity
@Parcelize
data class CachedAPKInfo(
    @PrimaryKey var filePath: String,
    var fileName: String,
    var appName: String? = null,
    var appPackageName: String? = null,
    var appVersion: String? = null,
    var error: Int? = null,
    var errorData: String? = null,
    var fileSize: Long? = null,
    var date: DateTime? = null,
    var capabilities: List<String>? = null,
    var minSDK: Int? = null,
    var signatureVerified: Boolean? = null
) : Parcelable {
    /**
     * Cached result of hasIcon(context). It is excluded from both Room and the parcel, so each
     * loaded or unparceled copy starts at null and checks the icon file again.
     */
    @Ignore
    @IgnoredOnParcel
    private var hasIcon: Boolean? = null

    /**
     * Text after the last dot, e.g. "app.apkm" gives "apkm"; a name with no dot gives "".
     */
    val extension: String
        get() = fileName.substringAfterLast('.', "")

    /**
     * Used after a successful parse: the title is HTML-decoded into plain text, and
     * signatureVerified is left null.
     */
    constructor(file: File, info: APKInfo) : this(file.absolutePath, file.name) {
        appName = HtmlCompat.fromHtml(info.apk_title, 0).toString()
        appPackageName = info.pname
        appVersion = info.release_version
        error = null
        fileSize = file.length()
        date = DateTime.now()
        errorData = null
        capabilities = info.capabilities
        minSDK = info.min_api
    }

    /**
     * Used on failure: any metadata parsed before the error is kept, and the error details are
     * stored as a JSON string that getMinSDKErrorTextFromErrorData later reads back as
     * MinSdkHigher.
     */
    constructor(
        file: File,
        info: APKInfo? = null,
        errorCode: Int,
        errorDataJson: ErrorJson? = null
    ) : this(file.absolutePath, file.name) {
        if (info != null) {
            appName = HtmlCompat.fromHtml(info.apk_title, 0).toString()
            appPackageName = info.pname
            appVersion = info.release_version
            capabilities = info.capabilities
            minSDK = info.min_api
        } else {
            appName = null
            appPackageName = null
            appVersion = null
            capabilities = null
            minSDK = null
        }
        error = errorCode
        errorData = errorDataJson?.toJson()
        fileSize = file.length()
        date = DateTime.now()
    }

    constructor(
        file: File,
        title: String,
        packageName: String,
        version: String,
    ) : this(file.absolutePath, file.name) {
        appName = title
        appPackageName = packageName
        appVersion = version
        error = null
        fileSize = file.length()
        date = DateTime.now()
        errorData = null
        capabilities = null
        minSDK = null
    }

    /**
     * The XAPK manifest holds min_sdk_version as text. A value that does not parse as a number
     * leaves minSDK null, which isMinSDKValid treats as compatible.
     */
    constructor(file: File, xapkInfo: XAPKInfo) : this(file.absolutePath, file.name) {
        appName = xapkInfo.name
        appPackageName = xapkInfo.package_name
        appVersion = xapkInfo.version_name
        error = null
        fileSize = file.length()
        date = DateTime.now()
        errorData = null
        capabilities = null
        minSDK = try {
            xapkInfo.min_sdk_version.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The array index is the API level, e.g. minSdk 21 gives "5.0". Levels above 29 fall outside
     * the array, so getOrNull returns null and the apkm_sdk format string is used instead.
     */
    @Ignore
    @IgnoredOnParcel
    private val androidVersionNames = arrayOf(
        "Unknown", // 0
        "1.0", // 1
        "1.1", // 2
        "1.5", // 3
        "1.6", // 4
        "2.0", // 5
        "2.0.1", // 6
        "2.1", // 7
        "2.2", // 8
        "2.3", // 9
        "2.3.3", // 10
        "3.0", // 11
        "3.1", // 12
        "3.2", // 13
        "4.0", // 14
        "4.0.3", // 15
        "4.1", // 16
        "4.2", // 17
        "4.3", // 18
        "4.4", // 19
        "4.4W", // 20
        "5.0", // 21
        "5.1", // 22
        "6.0", // 23
        "7.0", // 24
        "7.1", // 25
        "8.0", // 26
        "8.1", // 27
        "9.0", // 28
        "10.0" // 29
    )

    /**
     * Any parse failure or a minSdk of 0 is caught and gives the generic apkm_minsdk_higher text;
     * a null errorData gives the same text without an exception.
     */
    private fun getMinSDKErrorTextFromErrorData(context: Context): String {
        return try {
            errorData?.let {
                val minSDKHigher = Gson().fromJson(it, MinSdkHigher::class.java)
                if (minSDKHigher.minSdk == 0)
                    throw Exception("SDK Version in MinSDKHigher should be > 0")

                val apkSDK = androidVersionNames
                    .getOrNull(minSDKHigher.minSdk) ?: context.getString(
                    R.string.apkm_sdk,
                    minSDKHigher.minSdk
                )
                // The device's release string is preferred, and the table lookup is used only if
                // RELEASE is null.
                val deviceSDK = Build.VERSION.RELEASE ?: androidVersionNames.getOrNull(
                    Build.VERSION.SDK_INT
                ) ?: context.getString(R.string.apkm_sdk, Build.VERSION.SDK_INT)
                context.getString(R.string.apkm_minsdk_higher_sdks, apkSDK, deviceSDK)
            } ?: context.getString(R.string.apkm_minsdk_higher)
        } catch (e: Exception) {
            e.printStackTrace()
            context.getString(R.string.apkm_minsdk_higher)
        }
    }

    /**
     * Same text as the error-data variant, but built from the stored minSDK field rather than from
     * errorData.
     */
    private fun getMinSDKErrorTextFromInfoJson(context: Context): String {
        return try {
            this.minSDK?.let {
                val apkSDK = androidVersionNames
                    .getOrNull(it) ?: context.getString(R.string.apkm_sdk, it)
                val deviceSDK = Build.VERSION.RELEASE ?: androidVersionNames.getOrNull(
                    Build.VERSION.SDK_INT
                ) ?: context.getString(R.string.apkm_sdk, Build.VERSION.SDK_INT)
                context.getString(R.string.apkm_minsdk_higher_sdks, apkSDK, deviceSDK)
            } ?: context.getString(
                R.string.apkm_minsdk_higher
            )
        } catch (e: Exception) {
            e.printStackTrace()
            context.getString(R.string.apkm_minsdk_higher)
        }
    }

    /**
     * A null minSDK counts as compatible. For example, minSDK 30 on a device with SDK_INT 29 gives
     * false.
     */
    private fun isMinSDKValid(): Boolean {
        return this.minSDK?.let { Build.VERSION.SDK_INT >= it } ?: true
    }

    /**
     * Checks the stored minSDK first, so an entry whose error is null still gets the min-SDK
     * message if the device is too old.
     */
    fun getErrorDataMessage(context: Context): String {
        if (!isMinSDKValid()) {
            return getMinSDKErrorTextFromInfoJson(context)
        }

        return when (error) {
            ErrorCode.APK_FORMAT_UNSUPPORTED.code -> {
                context.getString(R.string.apk_error_format)
            }

            ErrorCode.MINSDK_HIGHER.code -> {
                getMinSDKErrorTextFromErrorData(context)
            }

            else -> {
                context.getString(R.string.apkm_unsupported)
            }
        }
    }

    /**
     * APKM entries show only the app name; other entries append the version to the name.
     */
    fun getTitle(context: Context): String {
        if (appName == null)
            return context.getString(R.string.file_unknown_app)

        return if (isAPKM()) appName!!
        else "$appName $appVersion"
    }

    /**
     * When the package name is null, the method returns false without caching it, so the check
     * runs again on every call.
     */
    fun hasIcon(context: Context): Boolean {
        if (hasIcon != null) return hasIcon!!

        if (appPackageName == null) return false

        val icon = File(context.filesDir, IconUtils.iconFileName(appPackageName!!))
        hasIcon = icon.exists()

        return hasIcon!!
    }

    fun isAPK(): Boolean = !isAPKM()

    fun isAPKM(): Boolean = fileName.endsWith(".apkm", true)

    /**
     * Counts whole days between the stored date and now. For example, a file stored 2 days ago is
     * new (2 <= 2), while one stored 3 days ago is not.
     */
    fun isNew(): Boolean {
        val days = Days.daysBetween(date, DateTime.now())

        return if (days != null) {
            val NEW_FILE_VIEW_THRESHOLD = 2
            days.days <= NEW_FILE_VIEW_THRESHOLD
        } else false
    }

    /**
     * An entry is valid only when no error code is set and its minSDK fits the running device.
     */
    fun isValid(): Boolean {
        return error == null && isMinSDKValid()
    }
}
