/*
 * Creates platform package-install sessions, either through the app's own PackageInstaller or
 * through system binders relayed by Shizuku, and writes split APKs and OBB files for them. Both
 * factories create a MODE_FULL_INSTALL session id, open the session and keep the two together.
 * Splits stream into the session, while OBB files go straight to external storage under
 * Android/obb, with each path checked by requireInside. Callers then commit or abandon, and then
 * close, each of which is forwarded to the wrapped session.
 */
package installer2

import android.content.Context
import android.content.IntentSender
import android.content.pm.IPackageInstaller
import android.content.pm.IPackageInstallerSession
import android.content.pm.IPackageManager
import android.content.pm.PackageInstaller
import android.os.Environment
import installer.createPackageInstaller
import installer.createSession
import installer.getInstallFlags
import installer.setInstallFlags
import rikka.shizuku.ShizukuBinderWrapper
import rikka.shizuku.SystemServiceHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class AndroidPackageInstallerSession(
    private val session: PackageInstaller.Session,
    val sessionId: Int,
) : PackageInstallerSession {

    companion object {

        @Throws(IOException::class, SecurityException::class)
        fun createSession(context: Context): AndroidPackageInstallerSession {
            val installer = context.packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL
            )

            val sessionId = installer.createSession(params)

            val session = installer.openSession(sessionId)

            return AndroidPackageInstallerSession(session = session, sessionId = sessionId)
        }

        @Throws(IOException::class, SecurityException::class, IllegalStateException::class)
        fun createShizukuSession(context: Context): AndroidPackageInstallerSession {
            // Each binder taken from the system is wrapped in ShizukuBinderWrapper so its calls go
            // through the Shizuku service instead of straight from this process; the installer
            // binder and later the session binder are wrapped the same way.
            val iPm = IPackageManager.Stub.asInterface(ShizukuBinderWrapper(SystemServiceHelper.getSystemService("package")))
            val iPi = iPm.packageInstaller
            val iPiw = IPackageInstaller.Stub.asInterface(ShizukuBinderWrapper(iPi.asBinder()))
            val packageInstaller = createPackageInstaller(context, iPiw, "com.android.shell", userId = 0)
            val params = PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL
            )
            // ORs the bit value 2 into whatever install flags the params already carry.
            params.setInstallFlags(params.getInstallFlags() or 2)

            val sessionId = packageInstaller.createSession(params)
            val iPis = iPiw.openSession(sessionId)
            val iPisw = IPackageInstallerSession.Stub.asInterface(ShizukuBinderWrapper(iPis.asBinder()))

            return AndroidPackageInstallerSession(
                session = createSession(iPisw),
                sessionId = sessionId
            )
        }
    }

    @Throws(IOException::class)
    override fun writeFile(stream: InputStream, name: String, size: Long) {
        // Opens the split at offset 0 with the declared size; fsync runs before use closes the
        // stream, so the bytes are persisted before a later commit.
        session.openWrite(name, 0, size).use { outStream ->
            stream.copyTo(outStream)
            session.fsync(outStream)
        }
    }

    @Throws(IOException::class)
    override fun writeObbFile(obb: InputStream, packageName: String, fileName: String, onCopyBytes: (Long) -> Unit): File {
        val obbDir = getObbDirectory(packageName)
        requireInside(obbDir, File(obbDir, fileName))
        return File(obbDir, fileName).apply {
            createNewFile()
            FileOutputStream(this).use { outStream ->
                val buffer = ByteArray(8 * 1024)
                // Copies in 8 KiB chunks until read returns -1, reporting each chunk's byte count
                // to onCopyBytes, so a 20 KiB file reports 8192, 8192 and then 4096.
                var read = obb.read(buffer)
                while (0 <= read) {
                    outStream.write(buffer, 0, read)
                    onCopyBytes(read.toLong())
                    read = obb.read(buffer)
                }
            }
        }
    }

    override fun getObbDirectory(packageName: String): File {
        val obbRoot = File(Environment.getExternalStorageDirectory().path + "/Android/obb")
        requireInside(obbRoot, File(obbRoot, packageName))
        return File(Environment.getExternalStorageDirectory().path + "/Android/obb/$packageName")
            .apply { mkdirs() }
    }

    @Throws(IOException::class)
    private fun requireInside(base: File, target: File) {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // Appending the separator means a sibling such as Android/obbx does not pass as inside
        // Android/obb, and a target equal to base itself is refused too, while a name like
        // "../data" canonicalizes away and fails.
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw IOException("Path is outside ${base.path}: ${target.path}")
        }
    }

    override fun commit(statusReceiver: IntentSender) {
        session.commit(statusReceiver)
    }

    override fun abandon() {
        session.abandon()
    }

    override fun close() {
        session.close()
    }
}
