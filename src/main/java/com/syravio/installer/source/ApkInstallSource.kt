package com.syravio.installer.source

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.graphics.drawable.toBitmap
import com.topjohnwu.superuser.NoShellException
import app.helper.FileSize
import app.helper.Logger
import installer.ApkSdkReader
import installer.IconUtils
import installer.InstallReceiver
import installer.getVersionCodeCompat
import installer.loadIcon as loadAppIcon
import installer2.PackageInstallerSession
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import app.packagefile.PackageFile
import app.packageinfo.AppInfo
import app.packageinfo.PackageInfoBase

@Parcelize
class ApkInstallSource(
    override var inputFile: ApkSource,
    override var packageInfo: PackageInfoBase? = null
) : PackageInstallSource() {

    override fun readInfo(context: Context, file: ApkSource.RealFile): Flow<InstallResult> = flow {
        val pm = context.packageManager
        val info = pm.getPackageArchiveInfo(file.path, 0)
            ?: if (ApkSdkReader.getMinSdkVersion(null, file.getFile()) > Build.VERSION.SDK_INT) {
                return@flow emit(InstallResult.PackageError.HighMinSdk)
            } else {
                return@flow emit(InstallResult.PackageError.InvalidApp)
            }
        val appInfo = info.applicationInfo
            ?: return@flow emit(InstallResult.PackageError.InvalidApp)
        // Pointing both source dirs at the archive lets loadIcon and getApplicationLabel read
        // resources from a package that is not installed.
        appInfo.sourceDir = file.path
        appInfo.publicSourceDir = file.path
        val icon = appInfo.loadAppIcon(pm)
        val packageName = info.packageName

        // Cache the icon as a PNG in the files dir; null if it cannot be written
        // An existing file is reused as is. The cache is keyed only by package name, so another
        // version of the same package keeps the first icon.
        val iconFile = IconUtils.writeIcon(context, packageName) { out ->
            icon.toBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
        }

        val version = info.versionName
            ?: return@flow emit(InstallResult.PackageError.InvalidApp)
        val label = pm.getApplicationLabel(appInfo).toString()
        emit(
            InstallResult.Info.Ready(
                AppInfo(
                    htmlLabel = label,
                    path = file.path,
                    packageName = packageName,
                    minSdk = ApkSdkReader.getMinSdkVersion(appInfo, file.getFile()),
                    versionName = version,
                    versionCode = info.getVersionCodeCompat(),
                    size = FileSize(file.length),
                    iconFileName = iconFile?.name
                )
            )
        )
    }

    override suspend fun installFiles(
        scope: ProducerScope<PackageInstallEvent>,
        context: Context,
        file: ApkSource.RealFile,
        selectedFiles: List<PackageFile>
    ) {
        val sess = openSession(scope, context) ?: return
        // Abandon the session and drop a temporary input file once the channel closes
        scope.invokeOnClose { cause ->
            abandonSession(sess, file, cause)
        }

        try {
            file.getFile().inputStream().use { input ->
                sess.writeFile(input, file.name, file.length)
            }
        } catch (e: IOException) {
            Logger.logException(e)
            scope.trySend(PackageInstallEvent.Failure.ApkStreamFailed)
            scope.channel.close()
            return
        }

        try {
            // The commit outcome arrives later through InstallReceiver and is forwarded by
            // openSession's collector.
            val receiver = InstallReceiver.createPendingIntent(context)
            sess.commit(receiver.intentSender)
        } catch (e: SecurityException) {
            Logger.logException(e)
            scope.trySend(PackageInstallEvent.Failure.SessionFinishFailed)
            scope.channel.close()
        }
    }

    companion object {
        /**
         * Forwards InstallReceiver's results to [scope] and opens a session with the chosen install
         * method; a session that can't be opened is reported to [scope] and gives null.
         */
        fun openSession(scope: ProducerScope<PackageInstallEvent>, context: Context): PackageInstallerSession? {
            // Every event other than InstallingApp is final and closes the channel, which runs the
            // caller's abandon handler. The collector starts before the session exists so that no
            // result is missed.
            InstallReceiver.results.onEach { event: PackageInstallEvent ->
                scope.trySend(event)
                if (event !is PackageInstallEvent.InstallingApp) {
                    scope.channel.close()
                }
            }.launchIn(scope)

            // Failure type picks the error: IllegalStateException means Shizuku, NoShellException
            // means root, and any other exception means non-root.
            return try {
                PackageInstallerSession.create(context)
            } catch (e: IllegalStateException) {
                Logger.logException(e)
                scope.trySend(PackageInstallEvent.Failure.ShizukuSessionStartFailed)
                null
            } catch (e: NoShellException) {
                Logger.logException(e)
                scope.trySend(PackageInstallEvent.Failure.RootSessionStartFailed)
                null
            } catch (e: Exception) {
                Logger.logException(e)
                scope.trySend(PackageInstallEvent.Failure.NonrootSessionStartFailed)
                null
            }
        }

        fun abandonSession(
            inst: PackageInstallerSession,
            inputFile: ApkSource.RealFile,
            cause: Throwable?
        ) {
            inst.abandon()
            inst.close()
            if (inputFile.isTemporary) {
                inputFile.delete()
            }
        }
    }
}
