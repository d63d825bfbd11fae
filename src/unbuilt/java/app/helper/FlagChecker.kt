package app.helper

import n8.d

object FlagChecker {
    /**
     * Only an exact true result enables the flag.
     */
    fun isEnabled(): Boolean = d.q() == true
}
