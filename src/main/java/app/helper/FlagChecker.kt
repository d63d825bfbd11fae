package app.helper

import com.topjohnwu.superuser.Shell

object FlagChecker {
    /**
     * Only an exact true result enables the flag.
     */
    fun isEnabled(): Boolean = Shell.isAppGrantedRoot() == true
}
