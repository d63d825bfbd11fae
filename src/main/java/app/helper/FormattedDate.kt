/*
 * Holds an epoch-millisecond timestamp that orders by its raw value. On each call it renders as a
 * date and time in the default locale, choosing a 24-hour or 12-hour pattern from the device
 * setting.
 */
package app.helper

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.JvmInline

@JvmInline
value class FormattedDate(val millis: Long) {
    fun formatDate(context: Context): String {
        val pattern = if (DateFormat.is24HourFormat(context)) {
            "MMM d, yyyy, HH:mm:ss"
        } else {
            "MMM d, yyyy, hh:mm:ss a"
        }
        val fmt = SimpleDateFormat(pattern, Locale.getDefault())
        return fmt.format(millis)
    }

    operator fun compareTo(other: FormattedDate): Int =
        millis.compareTo(other.millis)

    override fun toString(): String = "FormattedDate(millis=$millis)"
}
