/*
 * Shows a bottom sheet describing one downloaded package file, using a DetailsViewModel loaded
 * from the navigation arguments. onViewCreated loads the model. If the file is missing it shows a
 * toast and dismisses; otherwise it stacks info rows into infoContainer and wires the buttons. The
 * binding only exists between onCreateView and onDestroyView, so callbacks that may run later
 * check _binding or context first. Ad visibility follows the Prefs flag and is re-checked on every
 * AdsChangedEvent. Deleting asks for storage permission, then refreshes an ExplorerFragment among
 * the parent's child fragments.
 */
package com.syravio.presentation.details

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.syravio.helper.Prefs
import com.syravio.helper.AdConfig
import com.syravio.presentation.explorer.ExplorerFragment
import com.syravio.presentation.installer.InstallerActivity
import com.syravio.widget.TextViewInfo
import com.github.florent37.runtimepermission.RuntimePermission
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import com.syravio.helper.prod.R

import databinding.ApkmDetailsBinding

import details.DetailsArgs
import details.DetailsViewModel

import events.AdsChangedEvent
import events.EventBus

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

import utils.InstalledVersion
import utils.empty
import utils.iconName
import utils.show

/**
 * Shown as a BottomSheetDialogFragment whose sheet is forced fully expanded when the dialog
 * appears.
 */
class APKMDetails : BottomSheetDialogFragment() {

    class PackageUrls {
        companion object {
            /**
             * The package name is appended as-is, with no encoding, so "a.b" simply follows the
             * fixed base address.
             */
            fun buildUrl(appPackageName: String): String = "https://www.appcatalog.example/app/" + appPackageName
        }
    }

    /**
     * ViewModelProvider(this) scopes the model to this fragment; lazy creation means it is built
     * on first access, which is the load call in onViewCreated.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(DetailsViewModel::class.java)
    }
    val args by navArgs<DetailsArgs>()

    private var _binding: ApkmDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding: ApkmDetailsBinding
        get() = _binding!!
    /**
     * Records that an ad load has been started, so showAd does not reload an ad that is already on
     * screen; hideAd clears it.
     */
    private val adShown = AtomicBoolean(false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's container view is looked up on show, after the dialog has built its layout.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ApkmDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; later code must test _binding before
        // touching views.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Puts the focus on the install button each time the sheet resumes, so the first item to
        // take key focus is that button.
        binding.installButton.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load(args)

        // make sure there is a file to read
        if (viewModel.apkFile?.exists() != true) {
            showLoadError()
            return
        }

        // Rows appear in infoContainer in call order: package name, version, file name, then
        // verification.
        bindHeader()
        loadIcon()
        addPackageInfo()
        addVersionInfo()
        addFileInfo()
        addVerificationInfo()
        setupClickListeners()
        updateInstallButtonState()
        updateOpenAppButtonState()
        setupAdAndEvents()
        setupTouchModeListener(view)
    }

    fun bindHeader() {
        var title = viewModel.title ?: return
        // When a subtitle exists the title gets two trailing spaces before the spans are set, so
        // the bold range covers them and the gray range starts right after. For example, "App" and
        // "Beta" give "App  Beta", bold over 0..5 and gray over 5..9.
        val hasSubtitle = viewModel.subtitle != String.empty()
        val subtitle = viewModel.subtitle
        // the bold part includes the separating spaces
        if (hasSubtitle) title += "  "
        val spannable = SpannableString(
            if (hasSubtitle) title + subtitle
            else title
        )
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (hasSubtitle) {
            spannable.setSpan(ForegroundColorSpan(Color.GRAY), title.length, title.length + subtitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.title.text = spannable
        // A default icon for the header; loadIcon replaces it once it runs.
        binding.icon.setImageResource(R.mipmap.ic_launcher)
    }

    fun loadIcon() {
        val context = context ?: return
        // load the app icon if possible
        viewModel.packageName?.let { appPackage ->
            val iconFile = File(context.filesDir, iconName(appPackage))

            // Picasso shows the placeholder while loading and also on failure, such as when no
            // icon file was saved under iconName for this package.
            Picasso.get().load(iconFile)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(binding.icon)
        } ?: binding.icon.setImageResource(R.drawable.ic_placeholder)
    }

    fun addPackageInfo() {
        val context = context ?: return
        // No row is added when the package name is unknown.
        val appPackage = viewModel.packageName ?: return

        val packageNameInfo = TextViewInfo(context)
        packageNameInfo.setInfo(
            drawableRes = R.drawable.ic_android,
            title = getString(R.string.package_name),
            information = appPackage
        )
        packageNameInfo.setOnLongClickListener {
            copyToClipboard(getString(R.string.package_name), appPackage)
            // Returning true consumes the long press, so no normal click follows the copy.
            return@setOnLongClickListener true
        }
        binding.infoContainer.addView(packageNameInfo)
    }

    fun addFileInfo() {
        val context = context ?: return
        // Unlike the other rows, this one is added whenever a context exists.
        val fileName = viewModel.fileName(context)

        val fileNameTextView = TextViewInfo(context)
        fileNameTextView.setInfo(
            drawableRes = R.drawable.ic_folder,
            title = getString(R.string.apkm_details_filename),
            information = fileName
        )
        fileNameTextView.setOnLongClickListener {
            copyToClipboard(getString(R.string.apkm_details_filename), fileName)
            return@setOnLongClickListener true
        }
        binding.infoContainer.addView(fileNameTextView)
    }

    fun addVerificationInfo() {
        val context = context ?: return
        // The row appears only when verification data exists and isVerificationSafe is non-null;
        // icon, text and color are all chosen from that one boolean.
        if (!viewModel.hasVerification) return

        val isSafe = viewModel.isVerificationSafe ?: return

        val icon = if (isSafe) R.drawable.ic_done else R.drawable.ic_close
        val safeString = getString(
            if (isSafe) R.string.file_details_verification_safe
            else R.string.file_details_verification_not_safe
        )
        val color = if (isSafe) R.color.colorGreen else R.color.colorRed

        val apkmSafetyInfo = TextViewInfo(context)
        apkmSafetyInfo.setInfo(
            drawableRes = icon,
            title = getString(R.string.file_details_verification_title),
            information = safeString
        )
        apkmSafetyInfo.setInfoColor(textColor = color)
        binding.infoContainer.addView(apkmSafetyInfo)
    }

    fun addVersionInfo() {
        val context = context ?: return
        val packageVersion = viewModel.version ?: return
        val installedVersion = InstalledVersion(context).find(viewModel.packageName)
        // If a version of the package is already installed, the row shows both versions through a
        // format string; otherwise it shows only the file's version.
        val version = installedVersion?.let {
            getString(R.string.package_version_with_installed_version, packageVersion, it)
        } ?: packageVersion

        val packageVersionInfo = TextViewInfo(context)
        packageVersionInfo.setInfo(
            drawableRes = R.drawable.ic_version,
            title = getString(R.string.version),
            information = version
        )
        packageVersionInfo.setOnLongClickListener {
            // Copies only the file's version, not the combined text shown in the row.
            copyToClipboard(getString(R.string.version), packageVersion)
            return@setOnLongClickListener true
        }
        binding.infoContainer.addView(packageVersionInfo)
    }

    private fun setupClickListeners() {
        binding.installButton.setOnClickListener {
            context?.let { ctx ->
                viewModel.apkFile?.let { file ->
                    Uri.fromFile(file)?.let { uri ->
                        InstallerActivity.start(ctx, uri, blocking = false)
                    }
                }
            }
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.deleteButton.setOnClickListener {
            activity?.let { act ->
                RuntimePermission.askPermission(act)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onAccepted { deleteDownloadedFile() }
                    .onDenied {
                        // A denial and a permanent denial give the same delete-error toast, and
                        // the file is kept.
                        Toast.makeText(act, getString(R.string.file_details_delete_error), Toast.LENGTH_LONG).show()
                    }
                    .onForeverDenied {
                        Toast.makeText(act, getString(R.string.file_details_delete_error), Toast.LENGTH_LONG).show()
                    }
                    .ask()
            }
        }

        binding.openAppButton.setOnClickListener {
            // Uses the package name from cachedInfo, which is why the button is hidden when
            // cachedInfo is null.
            viewModel.cachedInfo?.appPackageName?.let { pkg -> openWebsite(pkg) }
        }
    }

    private fun updateInstallButtonState() {
        if (viewModel.isInstallBlocked) {
            // Only disables the button and dims it to 40% opacity; nothing here enables it again.
            binding.installButton.isEnabled = false
            binding.installButton.alpha = 0.4f
        }
    }

    private fun updateOpenAppButtonState() {
        binding.openAppButton.visibility = if (viewModel.cachedInfo == null) View.GONE else View.VISIBLE
    }

    private fun setupAdAndEvents() {
        if (context == null) {
            return
        }

        // lifecycleScope follows the fragment, not its view, so the collector can outlive the
        // view; that is why the posted block checks _binding.
        lifecycleScope.launch {
            EventBus.events()
                .filterIsInstance<AdsChangedEvent>()
                .collectLatest {
                    // Posting to the main looper keeps view access on the UI thread whatever
                    // thread the collector runs on; a view destroyed meanwhile is left alone.
                    Handler(Looper.getMainLooper()).post { if (_binding != null) updateAdVisibility() }
                }
        }

        // prepare the ad
        updateAdVisibility()
    }

    private fun setupTouchModeListener(view: View) {
        // Move the focus back to the install button when leaving touch mode.
        view.viewTreeObserver.addOnTouchModeChangeListener { isTouchMode ->
            onTouchModeChanged(view, this, isTouchMode)
        }
    }

    private fun updateAdVisibility() {
        when (Prefs.get().isAdsEnabled) {
            true -> showAd()
            else -> hideAd()
        }
    }

    private fun showAd() {
        // getAndSet returns the old flag. The first call gets false and loads an ad. A later call
        // with the ad still visible returns early. If the view was hidden by other means, the ad
        // loads again.
        val wasShown = adShown.getAndSet(true)
        if (wasShown && binding.adView.isVisible) return // already visible

        binding.adView.isVisible = true
        binding.adView.show()
        binding.adView.loadAd(AdConfig.get().adRequest())
    }

    private fun hideAd() {
        // Clearing the flag makes the next showAd load a fresh ad.
        adShown.set(false)
        binding.adView.isVisible = false
    }

    fun showLoadError() {
        Toast.makeText(context, getString(R.string.file_details_error), Toast.LENGTH_SHORT).show()
        // Closes the sheet, because nothing useful can be shown without the file.
        dismiss()
    }

    fun copyToClipboard(name: String, text: String) {
        // Returns silently when the fragment is detached or the service is not a ClipboardManager;
        // name becomes the clip's label.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return

        val clipData = ClipData.newPlainText(name, text)
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Sets state to expanded. skipCollapsed makes a drag down hide the sheet instead of
         * stopping at the peek height, and isHideable lets it be dismissed that way. Returns
         * quietly if the dialog is not a BottomSheetDialog or the Material container id is not
         * found.
         */
        private fun expandBottomSheet(dialog: DialogInterface) {
            val listener = dialog as? BottomSheetDialog
                ?: return

            val baseSheet = listener
                .findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                ?: return

            BottomSheetBehavior
                .from(baseSheet)
                .also {
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                    it.skipCollapsed = true
                    it.isHideable = true
                }
        }

        private fun onTouchModeChanged(view: View, details: APKMDetails, isTouchMode: Boolean) {
            // Acts only when leaving touch mode with no focused view in this hierarchy. The
            // zero-delay post runs the request after the current mode change finishes, on the
            // looper of the calling thread.
            if (!isTouchMode && view.findFocus() == null) {
                Handler().postDelayed({ requestViewFocus(details) }, 0)
            }
        }

        private fun requestViewFocus(details: APKMDetails) {
            // Reads binding, so it relies on the view still existing when the posted task runs.
            details.binding.installButton.requestFocus()
        }
    }

    fun openWebsite(appPackage: String) {
        val url = PackageUrls.buildUrl(appPackage)

        // Any failure to start the viewer, such as no app able to handle the Uri, is caught; the
        // stack trace is printed and a toast is shown.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW)
                    .apply {
                        data = Uri.parse(url)
                    }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, getString(R.string.file_details_website_error), Toast.LENGTH_SHORT).show()
        }
    }

    fun deleteDownloadedFile() {
        // we need a context for some stuff
        context ?: return

        // delete the file
        val fileDeleted = viewModel.apkFile
            ?.delete()
            ?:false

        // if we were unable to delete the file, show an error
        if (!fileDeleted) {
            Toast.makeText(context, getString(R.string.file_details_delete_error), Toast.LENGTH_LONG).show()
        }
        else {
            run {
                // Finds the first ExplorerFragment among the parent fragment's children and
                // refreshes it so its listing drops the deleted file; with no parent or no such
                // fragment this step is skipped.
                this
                    .parentFragment
                    ?.childFragmentManager
                    ?.fragments
                    ?.firstOrNull { it is ExplorerFragment }
                    ?.let { it as? ExplorerFragment }
                    ?.apply { this.refresh() }
            }

            Toast.makeText(context, getString(R.string.file_details_deleted), Toast.LENGTH_LONG).show()
            // Dismisses only after a successful delete; on failure the sheet stays open.
            dismiss()
        }
    }
}
