package app.helper

import com.topjohnwu.superuser.Shell

object RootAccess {
    /**
     * Only an exact true result counts as granted.
     */
    fun isGranted(): Boolean = Shell.isAppGrantedRoot() == true
}
