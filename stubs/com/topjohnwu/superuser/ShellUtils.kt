/* Stand-in for libsu's shell helpers (see Shell.kt). */
package com.topjohnwu.superuser

object ShellUtils {
    /** Runs [command] and returns the last line it printed, or "" when it printed nothing. */
    @JvmStatic
    fun fastCmd(shell: Shell, command: String): String =
        ArrayList<String>().also { shell.newJob().add(command).to(it).exec() }.lastOrNull().orEmpty()
}
