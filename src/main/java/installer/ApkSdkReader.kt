/*
 * Reads an APK's minimum SDK level, preferring the value already held in ApplicationInfo and
 * otherwise scanning the APK's binary manifest for the uses-sdk tag. The manifest is opened
 * through an AssetManager built and loaded by reflection. The parser and manager are released in
 * finally on every path. A result of 0 means the attribute was not found or the lookup threw.
 */
package installer

import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import android.content.res.XmlResourceParser
import android.os.Build
import app.helper.Logger
import java.io.File
import org.xmlpull.v1.XmlPullParser

object ApkSdkReader {

    /**
     * Returns the minSdkVersion from [info] when available, otherwise parses it from the manifest of [appFile].
     */
    fun getMinSdkVersion(info: ApplicationInfo?, appFile: File): Int {
        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older devices and a null
        // info both take the manifest path.
        if (info != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return info.minSdkVersion
        }

        // Fall back to reading the APK's manifest through a hidden AssetManager API
        var manager: AssetManager? = null
        var parser: XmlResourceParser? = null
        return try {
            manager = Class.forName("android.content.res.AssetManager").getDeclaredConstructor().newInstance() as AssetManager
            // addAssetPath is not public API, so it is looked up and invoked reflectively.
            val method = manager.javaClass.getMethod("addAssetPath", String::class.java)
            
            // The returned cookie identifies the APK just added, so the manifest opened next comes
            // from that file rather than from framework assets.
            val cookie = method.invoke(manager, appFile.absolutePath) as Int
            
            parser = manager.openXmlResourceParser(cookie, "AndroidManifest.xml")
            
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "uses-sdk") {
                    for (i in 0 until parser.attributeCount) {
                        if ("minSdkVersion" == parser.getAttributeName(i)) {
                            // getAttributeIntValue yields -1 when the attribute cannot be read as
                            // an integer. Returning here still runs the finally block.
                            return parser.getAttributeIntValue(i, -1)
                        }
                    }
                }
            }
            // Reached when the document ends without a uses-sdk tag carrying minSdkVersion.
            0
        } catch (e: Exception) {
            Logger.logException(e)
            0
        } finally {
            parser?.close()
            manager?.close()
        }
    }
}
