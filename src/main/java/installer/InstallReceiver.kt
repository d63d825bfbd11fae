/*
 * Turns PackageInstaller status broadcasts into PackageInstallEvent values emitted on the shared
 * results flow. A pending user action launches the system confirmation screen only for the two
 * allowed confirm actions; rejected or unlaunchable intents are logged to analytics and reported
 * as failures. Success shows a toast, and every other status becomes InstallError.
 * createPendingIntent builds the broadcast PendingIntent addressed to this app with ACTION.
 */
package installer

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.widget.Toast
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.syravio.helper.prod.R
import com.syravio.installer.source.PackageInstallEvent
import com.google.firebase.analytics.FirebaseAnalytics
import app.helper.Logger
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing status extra defaults to STATUS_FAILURE and so falls into the else branch.
        when (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                val intentRequestUser = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent::class.java)
                if (intentRequestUser == null) {
                    results.tryEmit(PackageInstallEvent.Failure.ConfirmationIntentNotFound)
                    return
                }
                // Only the two platform confirmation actions are started. Any other nested intent
                // is recorded with its action and package and reported as
                // InstallerActivityNotFound.
                if (intentRequestUser.action != "android.content.pm.action.CONFIRM_INSTALL" && intentRequestUser.action != "android.content.pm.action.CONFIRM_PERMISSIONS") {
                    FirebaseAnalytics.getInstance(context)
                        .logEvent("confirm_install_failure", bundleOf(
                            "reason" to "action_not_whitelisted",
                            "received_action" to intentRequestUser.action,
                            "received_package_name" to intentRequestUser.`package`
                        ))
                    results.tryEmit(PackageInstallEvent.Failure.InstallerActivityNotFound)
                    return
                }
                // NEW_TASK is needed because the activity is started from a receiver context, not
                // from an Activity.
                intentRequestUser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intentRequestUser)
                } catch (e: ActivityNotFoundException) {
                    Logger.logException(e)
                    FirebaseAnalytics.getInstance(context)
                        .logEvent("confirm_install_failure", bundleOf(
                            "reason" to "exception_occurred",
                            "exception" to e.message,
                            "stacktrace" to e.stackTraceToString()
                        ))
                    results.tryEmit(PackageInstallEvent.Failure.InstallerActivityNotFound)
                    return
                }
                // InstallingApp only means the confirmation screen was launched. Success or
                // failure is reported when another status arrives.
                results.tryEmit(PackageInstallEvent.InstallingApp)
            }
            PackageInstaller.STATUS_SUCCESS -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.installer_status_install_success),
                    Toast.LENGTH_SHORT,
                )
                    .show()
                results.tryEmit(PackageInstallEvent.Success)
            }
            else -> {
                // Covers every status other than pending user action and success, including the
                // defaulted failure.
                results.tryEmit(
                    PackageInstallEvent.Failure.InstallError(
                        intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)!!,
                    ),
                )
            }
        }
    }

    companion object {
        const val ACTION = "com.syravio.installer.InstallBroadcastReceiver"

        /**
         * There is no replay, plus one extra buffer slot with DROP_OLDEST, so tryEmit never
         * suspends or fails. A slow collector loses the older pending event, and with no
         * subscribers the events are simply dropped.
         */
        val results =
            MutableSharedFlow<PackageInstallEvent>(
                extraBufferCapacity = 1,
                onBufferOverflow = BufferOverflow.DROP_OLDEST,
            )

        /**
         * Android 12 (S) and later require an explicit mutability flag. The intent must be mutable
         * so the system can add the status extras read in onReceive.
         */
        fun createPendingIntent(context: Context): PendingIntent {
            val flags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    0
                }

            // setPackage limits delivery to this app's own receivers.
            return PendingIntent.getBroadcast(
                context,
                123,
                Intent(ACTION).setPackage(context.packageName),
                flags,
            )
        }
    }
}
