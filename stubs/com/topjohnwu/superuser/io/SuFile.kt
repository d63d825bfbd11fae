/* Stand-in for libsu's file that is created, listed and deleted through the app's shell (see ../Shell.kt). */
package com.topjohnwu.superuser.io

import com.topjohnwu.superuser.Shell
import java.io.File

class SuFile(path: String) : File(path) {
    constructor(parent: File, child: String) : this(File(parent, child).path)

    private fun run(command: String) =
        Shell.getShell().newJob().add("$command '${path.replace("'", "'\\''")}'").exec().isSuccess

    override fun createNewFile(): Boolean = !exists() && run("touch")

    override fun mkdirs(): Boolean = run("mkdir -p")

    override fun delete(): Boolean = run("rm -f")
}
