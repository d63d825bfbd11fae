/*
 * Launches InstallerActivity on files in fresh storage and drives its Compose screens. A host
 * session shadow records which files are written and which sessions are committed. An install goes
 * through install, which waits for the install button, and installAndAwaitCommit, which waits for
 * a commit. The outcome is then delivered by systemAnswers through the receiver's PendingIntent.
 * Tests cover permissions, errors, fallback from Shizuku or root to the normal installer, split
 * selection and XAPK expansion copying.
 */
package com.syravio.presentation.installer

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.IPackageManager
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.Selections
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import testing.XAPK_OBB
import testing.archive
import testing.splitApks
import testing.xapkEntries
import ui.SelectionError
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.ConfigurationStore
import app.paywall2.InstallMethod
import com.syravio.helper.prod.R
import installer.InstallReceiver
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import testing.FilesProvider
import testing.ShadowHostSession
import testing.TestApks
import testing.allFilesAccess
import testing.freshDeviceStorage
import testing.settleUntil
import testing.settleUntilShown

@RunWith(AndroidJUnit4::class)
class InstallerActivityTest {
    /**
     * The rule starts no activity; each test launches one itself, and the rule only finds nodes in
     * whatever Compose content is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var storage: File
    /**
     * Holds the latest scenario from open so activity() can reach it and close() can end it after
     * the test. Scenarios opened with use are closed by the test itself.
     */
    private var scenario: ActivityScenario<InstallerActivity>? = null

    private fun text(id: Int, vararg args: Any) = context.getString(id, *args)

    private fun click(id: Int) = compose.onNodeWithText(text(id)).performClick()

    /**
     * Resets the session shadow's records and copies the test APK to hello.apk, which most tests
     * open.
     */
    @Before
    fun storage() {
        storage = freshDeviceStorage()
        ShadowHostSession.reset()
        TestApks.hello.copyTo(File(storage, "hello.apk"))
    }

    @After
    fun close() {
        scenario?.close()
    }

    private fun open(intent: Intent): ActivityScenario<InstallerActivity> =
        ActivityScenario.launch<InstallerActivity>(intent).also { scenario = it }

    private fun openFile(name: String) = open(InstallerActivity.createIntent(context, File(storage, name).path))

    /**
     * Reads the activity on its own thread through the scenario, so it must only be called after
     * open.
     */
    private fun activity(): InstallerActivity {
        lateinit var activity: InstallerActivity
        scenario!!.onActivity { activity = it }
        return activity
    }

    /** The system's answer to the committed session, sent to the app's PendingIntent as the system does. */
    private fun systemAnswers(status: Int, message: String? = null) {
        // Only the status, plus a message when one is given, goes into the answer. Sending fills
        // these extras into the receiver's PendingIntent.
        val answer = Intent().putExtra(PackageInstaller.EXTRA_STATUS, status)
        message?.let { answer.putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, it) }
        InstallReceiver.createPendingIntent(context).send(context, 0, answer)
    }

    /**
     * The button appears only after the package has been read and checked, so the test waits for a
     * node labelled buttonInstall before clicking.
     */
    private fun install() {
        compose.settleUntil { compose.onAllNodesWithContentDescription("buttonInstall").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("buttonInstall").performClick()
    }

    /**
     * Tests send systemAnswers only after this, once the shadow has recorded at least one commit.
     */
    private fun installAndAwaitCommit() {
        install()
        compose.settleUntil { ShadowHostSession.committed.isNotEmpty() }
    }

    @Test
    fun opensAnApkByPathAndShowsItAgainstTheInstalledVersion() {
        shadowOf(context.packageManager).installPackage(
            PackageInfo().apply { packageName = "org.example.hello"; versionName = "1.0"; longVersionCode = 3 },
        )
        openFile("hello.apk")
        compose.settleUntilShown(text(R.string.package_version_with_installed_version, "1.7", "1.0 (3)"))
        // The package name appears more than once, so the first match is taken.
        compose.onAllNodesWithText("org.example.hello").onFirst().assertExists()
        compose.onNodeWithText("1KB").assertExists()
    }

    @Test
    fun opensAnApkFromAContentUriThroughACopyInTheCache() {
        FilesProvider.directory = storage
        Robolectric.setupContentProvider(FilesProvider::class.java, FilesProvider.AUTHORITY)
        open(Intent(Intent.ACTION_VIEW, FilesProvider.uri("hello.apk")).setClass(context, InstallerActivity::class.java))
        compose.settleUntilShown("Hello App")
        assertTrue(File(context.cacheDir, "hello.apk").exists())
    }

    @Test
    fun unknownMissingAndUnreadableFilesShowTheirErrors() {
        File(storage, "notes.txt").writeText("not a package")
        File(storage, "broken.apk").writeText("not a zip")
        // Under the heading (the same text as a missing file's error), each file's own error.
        val cases = mapOf("notes.txt" to R.string.apk_error_format, "gone.apk" to null, "broken.apk" to R.string.apk_error_format)
        cases.forEach { (name, error) ->
            openFile(name).use {
                val heading = text(R.string.installer_status_decrypting_failure)
                // Waits for exactly 2 matches when error is null and exactly 1 otherwise. The
                // format error is then checked as a separate text.
                compose.settleUntil { compose.onAllNodesWithText(heading).fetchSemanticsNodes().size == if (error == null) 2 else 1 }
                error?.let { compose.onNodeWithText(text(it)).assertExists() }
            }
        }
    }

    @Test
    fun asksForStorageThenForInstallPermissionBeforeShowingThePackage() {
        allFilesAccess(false)
        shadowOf(context.packageManager).setCanRequestPackageInstalls(false)
        openFile("hello.apk")
        compose.settleUntilShown(text(R.string.installer_storage_permission_needed))
        click(R.string.installer_storage_permission_button)
        // Takes the settings request the button started, to check its action and to answer it.
        val storageRequest = shadowOf(activity()).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, storageRequest.intent.action)

        allFilesAccess(true)
        // Access is granted before the result is delivered, so the state read on return already
        // shows it.
        shadowOf(activity()).receiveResult(storageRequest.intent, Activity.RESULT_OK, null)
        compose.settleUntilShown(text(R.string.installer_install_permission_needed))
        click(R.string.installer_install_permission_button)
        val installRequest = shadowOf(activity()).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, installRequest.intent.action)

        shadowOf(context.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(activity()).receiveResult(installRequest.intent, Activity.RESULT_OK, null)
        compose.settleUntilShown("Hello App")
    }

    @Test
    fun normalInstallCommitsASessionAndOpensTheInstalledApp() {
        openFile("hello.apk")
        installAndAwaitCommit()
        // Until the system answers, the preparing status stays shown.
        compose.onNodeWithText(text(R.string.installer_status_preparing)).assertExists()
        systemAnswers(PackageInstaller.STATUS_SUCCESS)
        compose.settleUntilShown(text(R.string.installer_status_install_success))

        // The system has installed the app with its launcher activity.
        val main = ComponentName("org.example.hello", "org.example.hello.Main")
        // After success, a launcher activity is registered for the package so the open button has
        // something to start.
        shadowOf(context.packageManager).addActivityIfNotPresent(main)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
        click(R.string.installer_button_open)
        assertEquals(main, shadowOf(activity()).nextStartedActivity.component)
        // Opening the app finishes the installer and records that a first install is done.
        assertTrue(activity().isFinishing)
        assertTrue(ConfigurationStore.firstInstallDone.get())
    }

    @Test
    fun aFailedInstallShowsItsReasonAndTryAgainInstallsPastTheRewardedAdGate() {
        openFile("hello.apk")
        installAndAwaitCommit()
        systemAnswers(PackageInstaller.STATUS_FAILURE, "INSTALL_FAILED_UPDATE_INCOMPATIBLE: signatures do not match")
        compose.settleUntilShown(text(R.string.androidinstaller_error_code_INSTALL_FAILED_UPDATE_INCOMPATIBLE))
        compose.onNodeWithText(text(R.string.installer_button_tryagain_nonroot)).assertDoesNotExist()

        click(R.string.try_again)
        // The rewarded ad is asked for now; the stand-in has none to give, so the install goes on
        // at once and the count of installs without an ad rises.
        val before = ConfigurationStore.installationsWithoutRewardedAds.get()
        installAndAwaitCommit()
        assertEquals(before + 1, ConfigurationStore.installationsWithoutRewardedAds.get())
    }

    @Test
    fun shizukuAndRootFailuresOfferTheNormalInstaller() {
        // The device's package service, which Shizuku's calls wrap; the host has none.
        ShadowServiceManager.addBinderService("package", IPackageManager::class.java, ReflectionHelpers.createNullProxy(IPackageManager::class.java))
        // Each method is paired with the error its session open produces.
        listOf(
            InstallMethod.Shizuku to R.string.installer_error_shizuku_session_open_failed,
            InstallMethod.Rooted to R.string.installer_error_root_session_open_failed,
        ).forEach { (method, failure) ->
            ConfigurationStore.installer.set(method)
            openFile("hello.apk").use {
                // Neither Shizuku nor root is here: the warning offers the normal installer; kept.
                compose.settleUntilShown(text(R.string.no))
                // Answering no keeps the chosen method, so the install is tried with it and fails
                // at session open.
                click(R.string.no)
                install()
                compose.settleUntilShown(text(failure))
                // The non-root retry stores Normal and brings the install button back.
                click(R.string.installer_button_tryagain_nonroot)
                compose.settleUntil { compose.onAllNodesWithContentDescription("buttonInstall").fetchSemanticsNodes().isNotEmpty() }
                assertEquals(InstallMethod.Normal, ConfigurationStore.installer.get())
            }
        }
    }

    @Test
    fun theMethodWarningsSwitchToTheNormalInstaller() {
        ConfigurationStore.installer.set(InstallMethod.Rooted)
        openFile("hello.apk")
        compose.settleUntilShown(text(R.string.installer_invalid_title_root))
        click(R.string.yes)
        compose.settleUntil { ConfigurationStore.installer.get() == InstallMethod.Normal }
    }

    @Test
    fun aSecondPackageWhileInstallingIsRefusedAndALongInstallCanBeCancelled() {
        // Built with Robolectric rather than ActivityScenario so that newIntent can reach the same
        // instance. scenario stays null here, so activity() must not be used.
        val installer = Robolectric.buildActivity(InstallerActivity::class.java, InstallerActivity.createIntent(context, File(storage, "hello.apk").path)).setup()
        installAndAwaitCommit()
        // The activity is single-task: a second package reaches the running one.
        installer.newIntent(InstallerActivity.createIntent(context, File(storage, "hello.apk").path))
        compose.settleUntil { ShadowToast.getTextOfLatestToast() == text(R.string.installer_warning_conflicting) }

        // Auto-advance is off while the looper idles through 125 one-second steps, so only
        // main-looper time moves. Turning it back on lets the screen catch up.
        compose.mainClock.autoAdvance = false
        repeat(125) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
        compose.mainClock.autoAdvance = true
        compose.settleUntilShown(text(R.string.installer_longtimemessage_button))
        // Cancelling the long install reports it as aborted.
        click(R.string.installer_longtimemessage_button)
        compose.settleUntilShown(text(R.string.androidinstaller_error_code_INSTALL_FAILED_ABORTED))
    }

    @Test
    fun aSplitArchivePreselectsWhatFitsThisDeviceAndInstallsTheSelectionInOneSession() {
        // The host's device: armeabi-v7a, 160 dpi (mdpi), English.
        archive(File(storage, "hello.apks"), splitApks + ("split_config.armeabi_v7a.apk" to TestApks.hello.readBytes()))
        openFile("hello.apks")
        compose.settleUntilShown(text(R.string.installer_files))
        val viewModel = ViewModelProvider(activity())[InstallerViewModel::class.java]
        fun selected() = viewModel.selections.value.map { it.name }.toSet()
        // Preselected are the base, the device's ABI and density, its language and the feature
        // split; x86_64 and de are left out.
        assertEquals(setOf("base.apk", "split_config.armeabi_v7a.apk", "split_config.mdpi.apk", "split_config.en.apk", "feature_maps.apk"), selected())

        // An ABI the device lacks can't be chosen; another language can.
        compose.onNodeWithText("split_config.x86_64.apk").performScrollTo().performClick()
        compose.onNodeWithText("split_config.de.apk (German)").performScrollTo().performClick()
        // The x86_64 click changed nothing, while de was added.
        assertEquals(setOf("base.apk", "split_config.armeabi_v7a.apk", "split_config.mdpi.apk", "split_config.en.apk", "split_config.de.apk", "feature_maps.apk"), selected())

        // Without an ABI or a density the selection is reported incomplete, ABI first.
        compose.onNodeWithText("split_config.armeabi_v7a.apk").performScrollTo().performClick()
        compose.onNodeWithText("split_config.mdpi.apk").performScrollTo().performClick()
        // With both ABI and density removed, MissingArch is reported first. Restoring the ABI
        // leaves MissingDpi, and restoring the density clears the error.
        assertEquals(SelectionError.MissingArch, runBlocking { viewModel.selectionError.first() })
        compose.onNodeWithText("split_config.armeabi_v7a.apk").performClick()
        assertEquals(SelectionError.MissingDpi, runBlocking { viewModel.selectionError.first() })
        compose.onNodeWithText("split_config.mdpi.apk").performClick()
        assertNull(runBlocking { viewModel.selectionError.first() })

        installAndAwaitCommit()
        // The session receives exactly the selected files, all in a single commit.
        assertEquals(selected(), ShadowHostSession.written.toSet())
        assertEquals(1, ShadowHostSession.committed.size)
    }

    @Test
    fun anXapkCopiesItsExpansionBeforeTheApksAndAFailedCopyOffersARestart() {
        val xapk = archive(File(storage, "hello.xapk"), xapkEntries)
        // The OBB folder can't be made: a file stands in its place.
        val obbFolder = File(storage, "Android/obb/org.example.hello").apply { parentFile!!.mkdirs(); writeText("") }
        openFile("hello.xapk").use {
            install()
            compose.settleUntilShown(text(R.string.installer_restart_title))
            // Read before clicking yes, to compare with the selections carried in the restart
            // intent.
            val selections = ViewModelProvider(activity())[InstallerViewModel::class.java].selections.value
            click(R.string.yes)
            val restart = shadowOf(activity()).nextStartedActivity
            assertEquals(xapk.path, restart.data!!.path)
            val restored = IntentCompat.getParcelableExtra(restart, InstallerActivity.EXTRA_SELECTIONS, Selections::class.java)!!
            assertEquals(selections, restored.selectedFiles)
            assertTrue(activity().isFinishing)
        }

        obbFolder.delete()
        openFile("hello.xapk")
        installAndAwaitCommit()
        // The expansion is copied byte for byte to its path in storage.
        assertArrayEquals(xapkEntries.getValue(XAPK_OBB), File(storage, XAPK_OBB).readBytes())
        // The OBB is not written into the session; only the base APK and the ABI split are.
        assertEquals(setOf("org.example.hello.apk", "config.armeabi_v7a.apk"), ShadowHostSession.written.toSet())
    }
}
