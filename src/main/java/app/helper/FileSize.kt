/*
 * Wraps a byte count in an inline value class so sizes can be compared, added, subtracted, printed
 * in readable units and passed through a Parcel as one long.
 */
package app.helper

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmInline
import kotlin.math.roundToInt

@Immutable
@JvmInline
value class FileSize(val value: Long) : Parcelable {

    companion object {
        val Zero = FileSize(0L)

        // Formats a byte count with a binary unit suffix (B, KB, MB, ...)
        fun format(bytes: Long): String {
            if (bytes < 0) return ""
            if (bytes < 1024) return "${bytes}B"
            // The index of the highest set bit divided by 10 picks the power of 1024. For example,
            // 1536 has its top bit at position 10, which gives exp 1 and unit K.
            val exp = (63 - java.lang.Long.numberOfLeadingZeros(bytes)) / 10
            val unit = " KMGTPE"[exp]
            // scalb divides exactly by 1024^exp, so 1536 becomes 1.5 and rounds to 2KB, while
            // 1048576 prints as 1.00MB.
            val value = Math.scalb(bytes.toDouble(), -10 * exp)
            return if (unit == 'K') "${value.roundToInt()}KB"
            else "%.2f%sB".format(value, unit)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FileSize> = object : Parcelable.Creator<FileSize> {
            // Reads the single long that writeToParcel writes, so the two must stay in step.
            override fun createFromParcel(parcel: Parcel): FileSize =
                FileSize(parcel.readLong())

            override fun newArray(size: Int): Array<FileSize?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Delegates to the Long overload, so two sizes compare by their raw byte counts.
     */
    operator fun compareTo(other: FileSize): Int = compareTo(other.value)

    operator fun compareTo(other: Long): Int = value.compareTo(other)

    // Arithmetic helpers
    inline operator fun plus(other: FileSize) = FileSize(value + other.value)
    inline operator fun minus(other: FileSize) = FileSize(value - other.value)

    override fun toString(): String = format(value)

    // Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }
}
