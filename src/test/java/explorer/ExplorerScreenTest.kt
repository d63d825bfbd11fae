/*
 * Drives the app's file explorer through Compose UI tests on Robolectric, entering from the start
 * screen's browse button into a prepared storage tree. Before each test, tree() empties device
 * storage and the app database and lays out a folder pair, a text file and three copies of one
 * test package, one of them hidden. The tests cover the storage permission request, folder
 * navigation and back, sorting, hidden files and type filters kept in ConfigurationStore, search
 * with its recorded query, the package info cache, and the details sheet's copy, install and
 * delete actions. The activity rule and the storage directory are the only state the tests share.
 */
package explorer

import android.app.Activity
import android.content.ClipboardManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.font.FontWeight
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.config.ConfigurationStore
import com.syravio.configuration.model.SortMode
import com.syravio.database.AppDatabase
import com.syravio.helper.prod.R
import com.syravio.installer.source.InstallResult
import com.syravio.presentation.installer.InstallerActivity
import com.syravio.presentation.start.MainActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testing.TestApks
import testing.archive
import testing.splitApks
import testing.allFilesAccess
import testing.freshDeviceStorage
import testing.settleUntil
import testing.settleUntilGone
import testing.settleUntilShown
import testing.unlabelled

@RunWith(AndroidJUnit4::class)
class ExplorerScreenTest {
    /**
     * Launches MainActivity before each test; compose.activity is that running instance, used for
     * strings and shadows.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Set in tree() before every test, and the root from which every file path below is built.
     */
    private lateinit var storage: File

    /**
     * Resolves a string resource against the running activity, so assertions match the app's own
     * text rather than literals.
     */
    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    /**
     * onNodeWithText expects exactly one match, so this fails when no node or several nodes show
     * the text.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /** Top of the first node showing [text], to compare the listing's order. */
    private fun top(text: String) = compose.onAllNodesWithText(text).onFirst().fetchSemanticsNode().boundsInRoot.top

    /**
     * Runs before each test, so every test starts from the same tree.
     */
    @Before
    fun tree() {
        // freshDeviceStorage also clears every table of the app database, so no package row cached
        // by an earlier test survives.
        storage = freshDeviceStorage()
        // Games stays empty inside Apps, giving one level to navigate into and an empty listing at
        // the bottom.
        File(storage, "Apps/Games").mkdirs()
        // Not a package, so the listing must leave it out.
        File(storage, "notes.txt").writeText("not a package")
        // hello.apk and zeta.apk hold the same bytes, so both read as the same app, which is why
        // later tests wait for two identical labels.
        TestApks.hello.copyTo(File(storage, "hello.apk"))
        TestApks.hello.copyTo(File(storage, "zeta.apk"))
        // Its name starts with a dot, so it only appears once hidden files are shown.
        TestApks.hello.copyTo(File(storage, ".hidden.apk"))
    }

    /**
     * Waiting for zeta.apk, the last visible name in ascending order, holds each test until the
     * listing has been drawn.
     */
    private fun openExplorer() {
        click(text(R.string.btn_browse))
        compose.settleUntilShown("zeta.apk")
    }

    /**
     * Without all-files access the explorer shows the permission notice instead of a listing.
     */
    @Test
    fun withoutStorageAccessTheExplorerAsksForItAndListsOnceGranted() {
        allFilesAccess(false)
        click(text(R.string.btn_browse))
        compose.settleUntilShown(text(R.string.installer_storage_permission_needed))

        click(text(R.string.installer_storage_permission_button))
        // The shadow records the activity the button started for a result instead of opening it.
        val request = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)

        // Access is granted before the result comes back, as when a user flips the switch and
        // returns, and the listing must load without reopening the explorer.
        allFilesAccess(true)
        shadowOf(compose.activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        compose.settleUntilShown("zeta.apk")
    }

    @Test
    fun listsFoldersAndPackagesOpensFoldersAndGoesBackUpToTheStart() {
        openExplorer()
        // Folders first, then package files; other files and hidden ones are left out.
        assertTrue(top("Apps") < top("hello.apk"))
        compose.onNodeWithText("notes.txt").assertDoesNotExist()
        compose.onNodeWithText(".hidden.apk").assertDoesNotExist()

        click("Apps")
        compose.settleUntilShown("Games")
        // The storage breadcrumb only exists once a subfolder is open.
        compose.onNodeWithText(text(R.string.explorer_storage_internal)).assertExists()
        // Opening a folder stores its path as the last used path.
        assertEquals(File(storage, "Apps").path, ConfigurationStore.lastUsedPath.get())

        click("Games")
        // Games has no entries, so the empty-listing text appears.
        compose.settleUntilShown(text(R.string.explorer_empty))
        // A breadcrumb goes straight back to its folder.
        click(text(R.string.explorer_storage_internal))
        compose.settleUntilShown("zeta.apk")

        click("Apps")
        compose.settleUntilShown("Games")
        // In a subfolder, back goes up one level rather than leaving the explorer.
        Espresso.pressBack()
        compose.settleUntilShown("zeta.apk")
        // At the storage root, back returns to the start screen.
        Espresso.pressBack()
        compose.settleUntilShown(text(R.string.btn_browse))
    }

    /**
     * Ascending name order is the default: hello.apk sits above zeta.apk.
     */
    @Test
    fun sortModeAndHiddenFilesAndTypeFiltersChangeTheListing() {
        openExplorer()
        assertTrue(top("hello.apk") < top("zeta.apk"))

        // The actions after back: sort, then the menu.
        compose.onAllNodes(unlabelled)[1].performClick()
        click(text(R.string.sort_name_descending))
        // Retries until the order has flipped, because the new sort is applied asynchronously.
        compose.settleUntil { top("zeta.apk") < top("hello.apk") }
        assertEquals(SortMode.NameDescending, ConfigurationStore.sortMode.get())
        // Folders still lead under the descending sort.
        assertTrue(top("Apps") < top("zeta.apk"))

        compose.onAllNodes(unlabelled)[2].performClick()
        click(text(R.string.explorer_button_show_hidden))
        compose.settleUntilShown(".hidden.apk")
        // The hidden-files choice is persisted, not only shown.
        assertTrue(ConfigurationStore.showHidden.get())

        // Leaving out the apk type leaves only the folder.
        click("apk")
        // Only the folder remains, so filtering applies to files, not folders.
        compose.settleUntilGone("zeta.apk")
        compose.onNodeWithText("Apps").assertExists()
    }

    /**
     * Clicking the first text-accepting node opens search; input and the IME action then go to the
     * last such node.
     */
    @Test
    fun searchFiltersByNameHighlightsTheMatchAndRecordsTheQuery() {
        openExplorer()
        compose.onAllNodes(hasSetTextAction()).onFirst().performClick()
        // Uppercase ELL still matches hello.apk, so matching ignores case; zeta.apk contains no
        // ell and disappears.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("ELL")
        compose.onAllNodes(hasSetTextAction()).onLast().performImeAction()
        compose.settleUntilGone("zeta.apk")

        // The Text property holds a list of annotated strings; the one equal to the file name
        // carries the highlight.
        val name = compose.onNodeWithText("hello.apk").fetchSemanticsNode()
            .config.getOrNull(SemanticsProperties.Text)!!.first { it.text == "hello.apk" }
        val bold = name.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        // ELL matches at index 1 of hello.apk, so the bold span covers 1 up to the exclusive end
        // 4.
        assertEquals(1 to 4, bold.start to bold.end)

        val database = AppDatabase.getDatabase(compose.activity)!!
        // The first emission of the suggestions flow must hold the submitted query exactly once.
        val recorded = runBlocking { database.getSuggestionDao().suggestions("").first() }
        assertEquals(listOf("ELL"), recorded)
    }

    /**
     * Both visible packages share one label, so waiting for two rows means each file's status has
     * been read.
     */
    @Test
    fun packageStatusIsReadOnceAndThenComesFromTheCache() {
        openExplorer()
        compose.settleUntil { compose.onAllNodesWithText("Hello App 1.7").fetchSemanticsNodes().size == 2 }

        val file = File(storage, "hello.apk")
        val dao = AppDatabase.getDatabase(compose.activity)!!.getPackageDao()
        // The cache key is built from the path and the file length, so only those two decide which
        // row a file finds.
        val cached = runBlocking { dao.getPackageInfoById(cache.CachedPackageInfo.createKey(file.path, file.length())) }
        assertEquals("org.example.hello", cached!!.info.packageName)

        // A second read finds the cached row before looking into the file.
        file.writeBytes(File(storage, "zeta.apk").readBytes().also { it.fill(0, 0, 64) })
        val again = runBlocking { InstallResult.read(file).first() }
        // The read must end in the Info case, not a failure.
        assertEquals("org.example.hello", (again as InstallResult.Info).info.packageName)
    }

    @Test
    fun detailsSheetCopiesDeletesAndHandsThePackageToTheInstaller() {
        openExplorer()
        // The label only shows after the package has been read, so the sheet opens with its data.
        compose.settleUntilShown("Hello App 1.7")
        click("hello.apk")
        compose.settleUntilShown("org.example.hello")
        compose.onNodeWithText(text(R.string.filedetails_app_version)).assertExists()
        // The install button takes focus as soon as the sheet opens.
        compose.onNodeWithText(text(R.string.filedetails_button_install)).assertIsFocused()

        // A long press on the file-name row copies the name to the clipboard.
        compose.onNodeWithText(text(R.string.filedetails_file_name)).performTouchInput { longClick() }
        val clipboard = compose.activity.getSystemService(ClipboardManager::class.java)
        assertEquals("hello.apk", clipboard!!.primaryClip!!.getItemAt(0).text)

        click(text(R.string.filedetails_button_install))
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(InstallerActivity::class.java.name, started.component!!.className)
        // The installer receives the file path as the intent's data.
        assertEquals(File(storage, "hello.apk").path, started.data!!.path)

        click("zeta.apk")
        compose.settleUntilShown("org.example.hello")
        // Delete is an icon found by its content description, and it asks for confirmation before
        // removing the file.
        compose.onNodeWithContentDescription(text(R.string.filedetails_button_delete)).performClick()
        click(text(R.string.yes))
        compose.settleUntilGone("zeta.apk")
        assertFalse(File(storage, "zeta.apk").exists())
    }

    /**
     * info.json supplies the archive's metadata beside the split entries.
     */
    @Test
    fun aSplitArchivesDetailsShowItsFilesDensitiesAbisAndVerificationFromTheCache() {
        val info = """{"app_name":"Hello","pname":"org.example.hello","version_code":"7"}""".toByteArray()
        val apkm = archive(File(storage, "hello.apkm"), splitApks + ("info.json" to info))
        // Reading the archive before the explorer opens fills the cache, so the details shown are
        // served from it.
        runBlocking { InstallResult.read(apkm).toList() }
        openExplorer()
        // Three rows now share the label: hello.apk, zeta.apk and hello.apkm.
        compose.settleUntil { compose.onAllNodesWithText("Hello App 1.7").fetchSemanticsNodes().size == 3 }
        click("hello.apkm")
        compose.settleUntilShown(text(R.string.filedetails_verification_safe))
        compose.onNodeWithText(text(R.string.filedetails_app_files)).assertExists()
        compose.onNodeWithText(text(R.string.filedetails_app_dpis)).assertExists()
        compose.onNodeWithText(text(R.string.filedetails_app_abis)).assertExists()
    }
}
