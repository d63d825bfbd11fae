/*
 * Parcelable install state: either a verification result wrapping one Boolean, or a running
 * marker.
 */
package app.packageinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface InstallStatus : Parcelable {

    @Parcelize
    @JvmInline
    value class Status(val verified: Boolean) : InstallStatus

    @Parcelize
    data object Running : InstallStatus
}
