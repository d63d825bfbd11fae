/*
 * Maps only android-resource URIs to a string of the URI, a colon and the current configuration's
 * qualifier string; every other scheme maps to null.
 */
package app.resource

import android.content.ContentResolver
import image.Uri
import request.ContextHolder
import util.toQualifierString

internal class ResourceUriMapper : UriMapper<Uri> {
    override fun map(uri: Uri, holder: ContextHolder): String? = when (uri.scheme) {
        ContentResolver.SCHEME_ANDROID_RESOURCE -> {
            uri.toString() + ":" + holder.context().resources.configuration.toQualifierString()
        }
        else -> null
    }
}
