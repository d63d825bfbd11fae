/*
 * Defines one install-session contract over three backends and picks the backend from the
 * configured InstallMethod. A caller creates a session, writes each split and any OBB files, then
 * calls commit or abandon, and closes it as an AutoCloseable.
 */
package installer2

import android.content.Context
import android.content.IntentSender
import app.config.ConfigurationStore
import app.paywall2.InstallMethod
import com.topjohnwu.superuser.NoShellException
import com.topjohnwu.superuser.Shell
import java.io.File
import java.io.IOException
import java.io.InputStream

interface PackageInstallerSession : AutoCloseable {

    /** Stream [stream] into the session as the split [name]. */
    @Throws(IOException::class)
    fun writeFile(stream: InputStream, name: String, size: Long)

    /** Stream [obb] into a standard OBB file ``/Android/obb/<packageName>/<fileName>``. **/
    @Throws(IOException::class)
    fun writeObbFile(obb: InputStream, packageName: String, fileName: String, onCopyBytes: (Long) -> Unit): File

    /**
     * Returns the OBB directory for packageName, which both shown implementations create with
     * mkdirs if it is absent.
     */
    fun getObbDirectory(packageName: String): File

    /** Submit the session and report the result to [statusReceiver]. */
    fun commit(statusReceiver: IntentSender)

    fun abandon()

    companion object {

        @Throws(IOException::class, SecurityException::class, NoShellException::class, IllegalStateException::class)
        fun create(context: Context): PackageInstallerSession {
            val method = ConfigurationStore.installer.get()
            // The when covers Normal, Shizuku and Rooted; Rooted takes the shared root shell, and
            // Shell.getShell throws NoShellException when none can be obtained.
            return when (method) {
                InstallMethod.Normal -> AndroidPackageInstallerSession.createSession(context)
                InstallMethod.Shizuku -> AndroidPackageInstallerSession.createShizukuSession(context)
                InstallMethod.Rooted -> ShellPackageInstallerSession.createShellSession(
                    context,
                    Shell.getShell()
                )
            }
        }
    }
}
