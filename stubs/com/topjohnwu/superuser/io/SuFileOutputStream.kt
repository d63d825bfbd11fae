/* Stand-in for libsu's output stream that writes a file through the app's shell (see ../Shell.kt). */
package com.topjohnwu.superuser.io

import com.topjohnwu.superuser.ProcessShell
import com.topjohnwu.superuser.Shell
import java.io.File
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

object SuFileOutputStream {
    @JvmStatic
    @Throws(IOException::class)
    fun open(file: File): OutputStream {
        val shell = Shell.getShell() as ProcessShell
        // Failures surface only at close, whereas libsu's open throws FileNotFoundException when
        // the file cannot be opened.
        val process = shell.process("cat > '${file.path.replace("'", "'\\''")}'")
        return object : FilterOutputStream(process.outputStream) {
            override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)

            override fun close() {
                super.close()
                if (process.waitFor() != 0) throw IOException("writing ${file.path} failed")
            }
        }
    }
}
