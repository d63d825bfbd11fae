/*
 * Runs an install session through pm commands on a root shell, for the Rooted install method.
 * createShellSession starts a session with pm install-create and keeps its numeric id; writeFile
 * stages each split under /data/local/tmp and adds it with pm install-write; commit runs pm
 * install-commit and reports the outcome to an IntentSender as PackageInstaller status extras. OBB
 * files are written directly under Android/obb through root-capable SuFile streams.
 */
package installer2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import android.os.Environment
import com.topjohnwu.superuser.NoShellException
import com.topjohnwu.superuser.Shell
import com.topjohnwu.superuser.ShellUtils
import com.topjohnwu.superuser.io.SuFile
import com.topjohnwu.superuser.io.SuFileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.File

class ShellPackageInstallerSession(private val context: Context, private val shell: Shell, val sessionId: String) :
    PackageInstallerSession {

    @SuppressLint("RestrictedApi")
    @Throws(IOException::class)
    override fun writeFile(stream: InputStream, name: String, size: Long) {
        val tmpPath = "/data/local/tmp/$name"
        // Refuses split names such as "../x" that would put the staging file outside
        // /data/local/tmp.
        requireInside(File("/data/local/tmp"), File(tmpPath))
        val tmpFile = SuFile(tmpPath)
        SuFileOutputStream.open(tmpFile).use { out ->
            stream.copyTo(out)
        }
        val result = shell.newJob()
            .add("pm install-write $sessionId '${name.replace("'", "'\\''")}' '${tmpFile.path.replace("'", "'\\''")}'")
            .to(null, ArrayList<String>())
            .exec()
        // The staged copy is deleted before the result is checked, so it is removed on success and
        // on pm failure alike; a failure raises the stderr lines joined by spaces.
        tmpFile.delete()
        if (!result.isSuccess) {
            throw IOException(result.err.joinToString(" "))
        }
    }

    @Throws(IOException::class)
    override fun writeObbFile(
        obb: InputStream,
        packageName: String,
        fileName: String,
        onCopyBytes: (Long) -> Unit
    ): File {
        val obbRoot = File("${Environment.getExternalStorageDirectory().path}/Android/obb")
        val obbDir = File(obbRoot, packageName)
        // Two checks: packageName may not leave Android/obb, and fileName may not leave the
        // package directory.
        requireInside(obbRoot, obbDir)
        requireInside(obbDir, File(obbDir, fileName))
        return SuFile(SuFile("${Environment.getExternalStorageDirectory().path}/Android/obb/${packageName}"), fileName).apply {
            createNewFile()
            SuFileOutputStream.open(this).use { outStream ->
                val buffer = ByteArray(8 * 1024)
                var read = obb.read(buffer)
                // Reads 8 KiB at a time until read returns -1, passing each chunk's size to
                // onCopyBytes.
                while (0 <= read) {
                    outStream.write(buffer, 0, read)
                    onCopyBytes(read.toLong())
                    read = obb.read(buffer)
                }
            }
        }
    }

    override fun getObbDirectory(packageName: String): File {
        val obbRoot = File("${Environment.getExternalStorageDirectory().path}/Android/obb")
        requireInside(obbRoot, File(obbRoot, packageName))
        return SuFile("${Environment.getExternalStorageDirectory().path}/Android/obb/${packageName}").apply {
            mkdirs()
        }
    }

    override fun commit(statusReceiver: IntentSender) {
        val output = ArrayList<String>()
        val result = shell.newJob()
            .add("pm install-commit $sessionId")
            .to(output, output)
            .exec()

        val intent = Intent()
        if (!result.isSuccess) {
            intent.putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
            // pm answers "Failure [INSTALL_FAILED_...: details]"; keeps the code inside the brackets.
            intent.putExtra(
                PackageInstaller.EXTRA_STATUS_MESSAGE, output
                    .joinToString()
                    .substringAfter('[')
                    .takeWhile { it.isLetter() || it == '_' }
            )
        } else {
            intent.putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
        }

        // Request code 0 and no callbacks are passed; only the built intent carries the result.
        statusReceiver.sendIntent(context, 0, intent, null, null)
    }

    override fun abandon() {
        ShellUtils.fastCmd(shell, "pm install-abandon $sessionId")
    }

    /**
     * Nothing is released per session: the shell is passed in and is not closed here.
     */
    override fun close() {
    }

    @Throws(IOException::class)
    private fun requireInside(base: File, target: File) {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw IOException("Path is outside ${base.path}: ${target.path}")
        }
    }

    companion object {

        @Throws(NoShellException::class)
        fun createShellSession(context: Context, shell: Shell): ShellPackageInstallerSession {

            val result = shell.newJob()
                .add("pm install-create -R")
                .to(ArrayList<String>())
                .exec()
            if (!result.isSuccess) {
                throw NoShellException("pm install-create failed")
            }
            // Keeps only the digits of the last output line, so a line such as "Success: created
            // install session [1234]" yields "1234".
            val sessionId = result.out.last().filter(Char::isDigit)

            return ShellPackageInstallerSession(context, shell, sessionId)
        }
    }
}
