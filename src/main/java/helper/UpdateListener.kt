package helper

/** Told by UpdateHelper once the remote update check has ended, whatever its outcome. */
fun interface UpdateListener {
    fun onUpdateChecked()
}
