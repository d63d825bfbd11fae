/*
 * Checks how InstallReceiver turns the package installer's status broadcasts into
 * PackageInstallEvent values and how failure codes become user-facing text. receive() subscribes
 * to the receiver's shared results before it delivers an intent, so the event it returns is the
 * one that intent caused. The tests cover success with its toast, a conflict failure, the
 * confirmation hand-off, which starts only a screen that resolves, the mapping of install error
 * codes, and a root shell session whose pm output is cut down to its bracketed code before it
 * comes back through the receiver's pending intent.
 */
package installer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syravio.helper.prod.R
import com.syravio.installer.source.PackageInstallEvent
import com.topjohnwu.superuser.Shell
import installer2.ShellPackageInstallerSession
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class InstallReceiverTest {
    /**
     * The application context serves both for strings and as the receiver's context.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun text(id: Int) = context.getString(id)

    /** The event the receiver makes of the system's [answer]. */
    private fun receive(answer: Intent): PackageInstallEvent = runBlocking {
        // UNDISPATCHED runs the collector up to its first suspension at once, so it already waits
        // on results when onReceive emits; otherwise the emission could come before the
        // subscription.
        val event = async(start = CoroutineStart.UNDISPATCHED) { InstallReceiver.results.first() }
        InstallReceiver().onReceive(context, answer)
        // first() completes after one event, so each call returns exactly one.
        event.await()
    }

    /**
     * Only the status extra is set here; each case adds its other extras.
     */
    private fun status(status: Int) = Intent().putExtra(PackageInstaller.EXTRA_STATUS, status)

    @Test
    fun successAndFailureAnswersBecomeTheirEvents() {
        assertEquals(PackageInstallEvent.Success, receive(status(PackageInstaller.STATUS_SUCCESS)))
        // Success also shows a toast with the success text.
        assertEquals(text(R.string.installer_status_install_success), ShadowToast.getTextOfLatestToast())

        val failure = receive(
            status(PackageInstaller.STATUS_FAILURE_CONFLICT)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "INSTALL_FAILED_VERSION_DOWNGRADE: newer installed"),
        )
        // The message starts with the code before the colon, and the text shown is that code's
        // resource, not the raw message.
        assertEquals(text(R.string.androidinstaller_error_code_INSTALL_FAILED_VERSION_DOWNGRADE), (failure as PackageInstallEvent.Failure).getMessage(context))
    }

    @Test
    fun aConfirmationRequestOpensOnlyTheSystemsConfirmationScreen() {
        val application = shadowOf(context as android.app.Application)
        // With checkActivities on, starting an intent that nothing resolves fails, so only a
        // resolvable screen can be opened.
        application.checkActivities(true)
        val pending = status(PackageInstaller.STATUS_PENDING_USER_ACTION)

        // With no EXTRA_INTENT there is nothing to open.
        assertEquals(PackageInstallEvent.Failure.ConfirmationIntentNotFound, receive(pending))

        val foreign = Intent("org.example.STEAL").setPackage("org.example")
        // An intent that resolves to no activity here is reported as InstallerActivityNotFound,
        // and nothing starts.
        assertEquals(PackageInstallEvent.Failure.InstallerActivityNotFound, receive(Intent(pending).putExtra(Intent.EXTRA_INTENT, foreign)))
        assertNull(application.nextStartedActivity)

        // No screen answers the confirmation yet, then the system's installer does.
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        assertEquals(PackageInstallEvent.Failure.InstallerActivityNotFound, receive(Intent(pending).putExtra(Intent.EXTRA_INTENT, confirm)))
        val systemInstaller = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
        // Registers the installer activity with a DEFAULT-category filter for the confirm action,
        // so the same intent now resolves.
        shadowOf(context.packageManager).addActivityIfNotPresent(systemInstaller)
        shadowOf(context.packageManager).addIntentFilterForActivity(systemInstaller, IntentFilter(confirm.action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        assertEquals(PackageInstallEvent.InstallingApp, receive(Intent(pending).putExtra(Intent.EXTRA_INTENT, confirm)))
        val started = application.nextStartedActivity
        assertEquals(confirm.action, started.action)
        // The receiver starts it from a non-activity context, which needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun installErrorsShowTheirCodesTextAndUnknownOnesAsTheyCame() {
        // An error status is matched by the code before its colon, so the detail after it is
        // ignored.
        fun message(status: String) = PackageInstallEvent.Failure.InstallError(status).getMessage(context)
        assertEquals(text(R.string.androidinstaller_error_code_INSTALL_FAILED_DUPLICATE_PERMISSION), message("INSTALL_FAILED_DUPLICATE_PERMISSION: perm"))
        assertEquals(text(R.string.androidinstaller_error_code_INSTALL_FAILED_DUPLICATE_PERMISSION_GROUP), message("INSTALL_FAILED_DUPLICATE_PERMISSION_GROUP: group"))
        assertEquals(text(R.string.androidinstaller_error_code_INSTALL_FAILED_MISSING_SPLIT), message("INSTALL_FAILED_DEPRECATED_SDK_VERSION"))
        // A code with no resource comes back unchanged.
        assertEquals("INSTALL_FAILED_SOMETHING_NEW", message("INSTALL_FAILED_SOMETHING_NEW"))
    }

    @Test
    fun aRootInstallFailureTakesTheCodeFromInsidePmsBrackets() {
        // A shell whose pm refuses the commit as pm does.
        val pm = object : Shell() {
            // Claims root, so the session runs pm through it.
            override val isRoot = true
            // Every job ignores its commands and only answers exec.
            override fun newJob() = object : Job() {
                private var out: MutableList<String>? = null
                override fun add(vararg commands: String) = this
                // Only the stdout list is kept; exec writes the canned pm line into it.
                override fun to(stdout: MutableList<String>?) = apply { out = stdout }
                override fun to(stdout: MutableList<String>?, stderr: MutableList<String>?) = apply { out = stdout }
                override fun exec(): Result {
                    // The code sits inside the brackets, followed by a colon and detail text.
                    out?.add("Failure [INSTALL_FAILED_UPDATE_INCOMPATIBLE: Package org.example.hello signatures do not match]")
                    return object : Result() {
                        override val out = emptyList<String>()
                        override val err = emptyList<String>()
                        // A nonzero exit code, together with the failure line on stdout.
                        override val code = 1
                    }
                }
            }
        }
        val answers = mutableListOf<Intent>()
        // A second receiver for InstallReceiver.ACTION captures the raw broadcast the session
        // sends through the pending intent.
        context.registerReceiver(
            object : android.content.BroadcastReceiver() {
                override fun onReceive(c: Context, intent: Intent) { answers += intent }
            },
            IntentFilter(InstallReceiver.ACTION), Context.RECEIVER_NOT_EXPORTED,
        )
        ShellPackageInstallerSession(context, pm, "7").commit(InstallReceiver.createPendingIntent(context).intentSender)
        // Idling the main looper delivers the broadcast before answers is read.
        shadowOf(Looper.getMainLooper()).idle()

        val answer = answers.single()
        assertEquals(PackageInstaller.STATUS_FAILURE, answer.getIntExtra(PackageInstaller.EXTRA_STATUS, 0))
        // Only the text between the bracket and the first colon remains.
        assertEquals("INSTALL_FAILED_UPDATE_INCOMPATIBLE", answer.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE))
    }
}
