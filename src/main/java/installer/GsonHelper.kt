/*
 * Holds one shared Gson that maps lower_case_with_underscores JSON keys onto camelCase fields. It
 * also offers a reified reader that parses a stream into the requested type.
 */
package installer

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import java.io.InputStream
import java.io.InputStreamReader

object GsonHelper {
    val gson: Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()

    inline fun <reified T> readJson(inputStream: InputStream) =
        try {
            // use closes the stream on every path. Malformed JSON or a read failure yields null
            // instead of throwing, while other exceptions still propagate.
            inputStream.use { gson.fromJson(InputStreamReader(it), T::class.java) }
        } catch (e: JsonSyntaxException) {
            null
        } catch (e: JsonIOException) {
            null
        }
}
