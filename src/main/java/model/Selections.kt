package model

import android.os.Parcelable
import app.packagefile.PackageFile
import kotlinx.parcelize.Parcelize

/** The files chosen on the installer screen, kept across a relaunch. */
@Parcelize
data class Selections(val selectedFiles: Set<PackageFile>) : Parcelable
