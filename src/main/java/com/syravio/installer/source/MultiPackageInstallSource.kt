/*
 * Writes the selected files of a multi-file archive into one install session and reports progress
 * and failures on the producer's channel. installFiles opens the session and registers its
 * abandonment for when the channel closes. It then streams OBB files and then APKs from the zip
 * and commits. Each failure sends one Failure event and closes the channel, which runs that
 * abandon hook.
 */
package com.syravio.installer.source

import android.content.Context
import app.helper.Logger
import app.packagefile.ObbPackageFile
import app.packagefile.PackageFile
import installer.InstallReceiver
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope

/**
 * A package made of several files inside one archive. The selected APKs go into one session with
 * the chosen install method; expansion (OBB) files are copied to the app's OBB folder first.
 */
sealed class MultiPackageInstallSource : PackageInstallSource() {

    override suspend fun installFiles(
        scope: ProducerScope<PackageInstallEvent>,
        context: Context,
        file: ApkSource.RealFile,
        selectedFiles: List<PackageFile>
    ) {
        val session = ApkInstallSource.openSession(scope, context) ?: return
        // Registered before any write, so each early close below also ends in abandonSession with
        // the close cause.
        scope.invokeOnClose { cause -> ApkInstallSource.abandonSession(session, file, cause) }

        val zip = file.openZip()
        if (zip == null) {
            scope.trySend(PackageInstallEvent.Failure.FileNotFound)
            scope.channel.close()
            return
        }
        zip.use {
            // OBB files are written under the package name. With no package name known they are
            // not copied, and only the APKs are written.
            val (obbs, apks) = selectedFiles.partition { it is ObbPackageFile }
            val packageName = packageInfo?.packageName
            if (obbs.isNotEmpty() && packageName != null) {
                val total = obbs.sumOf { it.size.value }
                // done adds up the bytes reported by every callback across all OBB files, so
                // progress spans the total. For example, 50 MB copied of two 100 MB files reports
                // percentOf(50 MB, 200 MB).
                var done = 0L
                scope.trySend(PackageInstallEvent.CopyingObb.START)
                try {
                    for (obb in obbs) {
                        zip.getInputStream(zip.getEntry(obb.path)).use { input ->
                            session.writeObbFile(input, packageName, obb.name) { copied ->
                                done += copied
                                scope.trySend(PackageInstallEvent.CopyingObb.percentOf(done, total))
                            }
                        }
                    }
                } catch (e: IOException) {
                    // The copy may work after a restart of the installer, which the failure offers.
                    Logger.logException(e)
                    scope.trySend(PackageInstallEvent.Failure.ObbCopyError(true))
                    scope.channel.close()
                    return
                }
            }
            try {
                // APKs are written only after all OBB files, each with its declared size.
                for (apk in apks) {
                    zip.getInputStream(zip.getEntry(apk.path)).use { input ->
                        session.writeFile(input, apk.name, apk.size.value)
                    }
                }
            } catch (e: IOException) {
                Logger.logException(e)
                scope.trySend(PackageInstallEvent.Failure.ApkStreamFailed)
                scope.channel.close()
                return
            }
        }

        // Commit runs after the zip is closed; here only a SecurityException from it becomes an
        // event.
        try {
            session.commit(InstallReceiver.createPendingIntent(context).intentSender)
        } catch (e: SecurityException) {
            Logger.logException(e)
            scope.trySend(PackageInstallEvent.Failure.SessionFinishFailed)
            scope.channel.close()
        }
    }
}
