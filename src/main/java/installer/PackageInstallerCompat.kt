/*
 * Gives access to hidden parts of PackageInstaller. Helpers read and write the hidden installFlags
 * of SessionParams, read a version code across API levels and load unbadged icons. Factory
 * functions build PackageInstaller and Session objects from binder interfaces by reflection. The
 * PackageInstaller constructor signature is chosen by SDK level, since its parameters differ
 * between releases.
 */
package installer

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.IPackageInstaller
import android.content.pm.IPackageInstallerSession
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageInstaller.SessionParams
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

// Hidden field of SessionParams, accessed through reflection
private val installFlagsField by lazy {
    // Looked up once on first use and shared by the getter and setter below.
    PackageInstaller.SessionParams::class.java.getDeclaredField("installFlags")
}

fun SessionParams.getInstallFlags(): Int =
    installFlagsField.get(this) as Int
fun SessionParams.setInstallFlags(flags: Int) =
    installFlagsField.set(this, flags)

/**
 * From API 28 (P), the long version code is masked to its low 32 bits. For example, 0x100000005
 * becomes 5, dropping the major part; earlier releases use the int field directly.
 */
fun PackageInfo.getVersionCodeCompat(): Int =
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        (longVersionCode and 0xffffffffL).toInt()
    else versionCode

/**
 * Asserts that loadUnbadgedIcon returned non-null, so a null result throws here.
 */
@Suppress("DEPRECATION")
fun ApplicationInfo.loadIcon(pm: PackageManager): Drawable =
    loadUnbadgedIcon(pm)!!

/**
 * attributionTag defaults to the context's tag only on releases after R. Only the S-and-later
 * branch passes it on.
 */
fun createPackageInstaller(
    context: Context,
    installer: IPackageInstaller,
    installerPackageName: String = context.packageName,
    attributionTag: String? = if(Build.VERSION.SDK_INT > Build.VERSION_CODES.R) context.attributionTag else null,
    userId: Int,
): PackageInstaller =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // S and later: the constructor takes the installer binder, installer package name,
        // attribution tag and user id.
        PackageInstaller::class.java
            .getConstructor(
                IPackageInstaller::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
            )
            .newInstance(installer, installerPackageName, attributionTag, userId)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // O through R: the same constructor without the attribution tag.
        PackageInstaller::class.java
            .getConstructor(
                IPackageInstaller::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
            )
            .newInstance(installer, installerPackageName, userId)
    } else {
        // Before O, the constructor also takes the Context and its PackageManager.
        PackageInstaller::class.java
            .getConstructor(
                Context::class.java,
                PackageManager::class.java,
                IPackageInstaller::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
            )
            .newInstance(context, context.packageManager, installer, installerPackageName, userId)
    } as PackageInstaller

/**
 * Wraps an internal session binder in the public Session type through its single-argument
 * constructor.
 */
fun createSession(
    internalSession: IPackageInstallerSession,
) = PackageInstaller.Session::class.java
    .getConstructor(
        IPackageInstallerSession::class.java
    )
    .newInstance(internalSession)
    as PackageInstaller.Session
