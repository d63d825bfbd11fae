package com.syravio.presentation.installer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.AdState
import com.syravio.helper.prod.R

// region Composable lambdas
val restartYesButtonLambda: @Composable RowScope.() -> Unit = { restartYesButton() }

/**
 * Each val in this region is a single top-level instance, so every caller receives the same lambda
 * object.
 */
val restartNoButtonLambda: @Composable RowScope.() -> Unit = { restartNoButton() }

val restartTitleLambda: @Composable () -> Unit = { restartTitle() }

val restartDescriptionLambda: @Composable () -> Unit = { restartDescription() }

val shizukuYesButtonLambda: @Composable RowScope.() -> Unit = { shizukuYesButton() }

val shizukuNoButtonLambda: @Composable RowScope.() -> Unit = { shizukuNoButton() }

/**
 * The plain Shizuku title. The invalid-Shizuku title is wired through invalidTitleShizukuLambda.
 */
val shizukuTitleLambda: @Composable () -> Unit = { shizukuTitle() }

val shizukuDescriptionLambda: @Composable () -> Unit = { shizukuDescription() }

val invalidShizukuYesButtonLambda: @Composable RowScope.() -> Unit = { invalidShizukuYesButton() }

val invalidShizukuNoButtonLambda: @Composable RowScope.() -> Unit = { invalidShizukuNoButton() }

/**
 * The invalid-Shizuku counterpart of shizukuTitleLambda. It reads
 * R.string.installer_invalid_title_shizuku.
 */
val invalidTitleShizukuLambda: @Composable () -> Unit = { invalidTitleShizuku() }

val invalidDescriptionShizukuLambda: @Composable () -> Unit = { invalidDescriptionShizuku() }

val invalidRootYesButtonLambda: @Composable RowScope.() -> Unit = { invalidRootYesButton() }

val invalidRootNoButtonLambda: @Composable RowScope.() -> Unit = { invalidRootNoButton() }

val invalidTitleRootLambda: @Composable () -> Unit = { invalidTitleRoot() }

val invalidDescriptionRootLambda: @Composable () -> Unit = { invalidDescriptionRoot() }

/**
 * This scope-receiving lambda lets boxWithConstraintsIcon read maxWidth and maxHeight from the
 * enclosing BoxWithConstraints.
 */
val boxWithConstraintsLambda: @Composable BoxWithConstraintsScope.() -> Unit = { boxWithConstraintsIcon() }

val backgroundBoxLambda: @Composable () -> Unit = { boxWithConstraintsLogo() }

val installerActionBackIconLambda: @Composable () -> Unit = { installerActionBackIcon() }

val appNameLabelLambda: @Composable () -> Unit = { appNameLabel() }

val installerNavigationBackIconLambda: @Composable () -> Unit = { installerNavigationBackIcon() }

/**
 * The snackbar data is passed through unchanged, so the host decides the message and action.
 */
val snackbarLambda: @Composable (SnackbarData) -> Unit = { snackbar(it) }

val installIconLambda: @Composable () -> Unit = { installIcon() }

val noStoragePermissionsTitleLambda: @Composable () -> Unit = { noStoragePermissionsTitle() }

val noStoragePermissionsBackIconLambda: @Composable () -> Unit = { noStoragePermissionsBackIcon() }

val storagePermissionButtonLambda: @Composable RowScope.() -> Unit = { storagePermissionButton() }

val noInstallPermissionsTitleLambda: @Composable () -> Unit = { noInstallPermissionsTitle() }

val noInstallPermissionsBackIconLambda: @Composable () -> Unit = { noInstallPermissionsBackIcon() }

val installPermissionButtonLambda: @Composable RowScope.() -> Unit = { installPermissionButton() }

val fileSizeLabelLambda: @Composable () -> Unit = { fileSizeLabel() }

val filesizeIconLabelLambda: @Composable () -> Unit = { filesizeIconLabel() }

val versionLabelLambda: @Composable () -> Unit = { versionLabel() }

val versionIconLambda: @Composable () -> Unit = { versionIcon() }

val packageNameLabelLambda: @Composable () -> Unit = { packageNameLabel() }

val versionIconLabelLambda: @Composable () -> Unit = { versionIconLabel() }

val verificationTitleLabelLambda: @Composable () -> Unit = { verificationTitleLabel() }

val signatureIconLabelLambda: @Composable () -> Unit = { signatureIconLabel() }

val architectureLabelLambda: @Composable () -> Unit = { architectureLabel() }

val dpiLabelLambda: @Composable () -> Unit = { dpiLabel() }

val languageFileTypeLabelLambda: @Composable () -> Unit = { languageFileTypeLabel() }

val otherFileTypeLabelLambda: @Composable () -> Unit = { otherFileTypeLabel() }

val androidIconLambda: @Composable () -> Unit = { androidIcon() }

val circleSurfaceLambda: @Composable () -> Unit = { circleSurface() }

val openButtonLambda: @Composable RowScope.() -> Unit = { openButton() }

val successCloseButtonLambda: @Composable RowScope.() -> Unit = { successCloseButton() }

val tryAgainButtonLambda: @Composable RowScope.() -> Unit = { tryAgainButton() }

/**
 * The non-root try-again label (R.string.installer_button_tryagain_nonroot). The plain
 * R.string.try_again label comes from tryAgainButtonLambda.
 */
val tryAgainNonRootButtonLambda: @Composable RowScope.() -> Unit = { tryAgainNonRootButton() }

val failureCloseButtonLambda: @Composable RowScope.() -> Unit = { failureCloseButton() }

val longInstallTryAgainButtonLambda: @Composable RowScope.() -> Unit = { longInstallTryAgainButton() }

val noInstallPermissionsPreviewLambda: @Composable () -> Unit = { noInstallPermissionsPreview() }

val noStoragePermissionsPreviewLambda: @Composable () -> Unit = { noStoragePermissionsPreview() }

val packageParsingPreviewLambda: @Composable () -> Unit = { packageParsingPreview() }

val packageFailedPreviewLambda: @Composable () -> Unit = { packageFailedPreview() }

val packageSuccessApkPreviewLambda: @Composable () -> Unit = { packageSuccessApkPreview() }

val packageSuccessApkmPartialPreviewLambda: @Composable () -> Unit = { packageSuccessApkmPartialPreview() }

val packageSuccessApkmFullPreviewLambda: @Composable () -> Unit = { packageSuccessApkmFullPreview() }

val installPreparingPreviewLambda: @Composable () -> Unit = { installPreparingPreview() }

val installCopyingObbPreviewLambda: @Composable () -> Unit = { installCopyingObbPreview() }

val installFailedPreviewLambda: @Composable () -> Unit = { installFailedPreview() }

val installFailedShizukuRootPreviewLambda: @Composable () -> Unit = { installFailedShizukuRootPreview() }

val installSuccessPreviewLambda: @Composable () -> Unit = { installSuccessPreview() }

// endregion

// region Lambda contents
/**
 * Row: "Yes" button label
 *
 */
@Composable
private fun RowScope.restartYesButton() {
    // The four "Yes" labels read the same resource, so a change to R.string.yes shows up in all of
    // them. The four "No" labels likewise share R.string.no.
    Text(text = stringResource(R.string.yes))
}

/**
 * Row: "Yes" button label
 *
 */
@Composable
private fun RowScope.invalidRootYesButton() {
    Text(text = stringResource(R.string.yes))
}

/**
 * Row: "Yes" button label
 *
 */
@Composable
private fun RowScope.shizukuYesButton() {
    Text(text = stringResource(R.string.yes))
}

/**
 * Row: "Yes" button label
 *
 */
@Composable
private fun RowScope.invalidShizukuYesButton() {
    Text(text = stringResource(R.string.yes))
}

/**
 * Row: "No" button label
 *
 */
@Composable
private fun RowScope.restartNoButton() {
    Text(text = stringResource(R.string.no))
}

/**
 * Row: "No" button label
 *
 */
@Composable
private fun RowScope.invalidRootNoButton() {
    Text(text = stringResource(R.string.no))
}

/**
 * Row: "No" button label
 *
 */
@Composable
private fun RowScope.invalidShizukuNoButton() {
    Text(text = stringResource(R.string.no))
}

/**
 * Row: "No" button label
 *
 */
@Composable
private fun RowScope.shizukuNoButton() {
    Text(text = stringResource(R.string.no))
}

/**
 * Row: Storage permission button label
 *
 */
@Composable
private fun RowScope.storagePermissionButton() {
    Text(text = stringResource(R.string.installer_storage_permission_button))
}

/**
 * Row: Install permission button label
 *
 */
@Composable
private fun RowScope.installPermissionButton() {
    Text(text = stringResource(R.string.installer_install_permission_button))
}

/**
 * Row: Open button label
 *
 */
@Composable
private fun RowScope.openButton() {
    Text(text = stringResource(R.string.installer_button_open))
}

/**
 * Row: Try again button label
 *
 */
@Composable
private fun RowScope.tryAgainButton() {
    Text(text = stringResource(R.string.try_again))
}

/**
 * Row: Long time message button label
 *
 */
@Composable
private fun RowScope.longInstallTryAgainButton() {
    Text(text = stringResource(R.string.installer_longtimemessage_button))
}

/**
 * Row: Non-root try again button label
 *
 */
@Composable
private fun RowScope.tryAgainNonRootButton() {
    Text(text = stringResource(R.string.installer_button_tryagain_nonroot))
}

/**
 * Row: Close button label
 *
 */
@Composable
private fun RowScope.failureCloseButton() {
    // Both close labels read R.string.close, so a change to that resource affects each of them.
    Text(text = stringResource(R.string.close))
}

/**
 * Row: Close button label
 *
 */
@Composable
private fun RowScope.successCloseButton() {
    Text(text = stringResource(R.string.close))
}

/**
 * Alert title
 *
 */
@Composable
private fun restartTitle() {
    Text(
        text = stringResource(R.string.installer_restart_title)
    )
}

/**
 * Title for the Shizuku alert. The invalid-Shizuku title is a separate function,
 * invalidTitleShizuku.
 */
@Composable
private fun shizukuTitle() {
    Text(
        text = stringResource(R.string.shizuku_title)
    )
}

/**
 * Alert description
 *
 */
@Composable
private fun restartDescription() {
    Text(text = stringResource(R.string.installer_restart_description))
}

/**
 * Description for the Shizuku alert. The invalid-Shizuku text is a separate function,
 * invalidDescriptionShizuku.
 */
@Composable
private fun shizukuDescription() {
    Text(text = stringResource(R.string.shizuku_description))
}

/**
 * Alert Title
 *
 */
@Composable
private fun invalidTitleShizuku() {
    Text(
        text = stringResource(R.string.installer_invalid_title_shizuku)
    )
}

/**
 * Alert Description
 *
 */
@Composable
private fun invalidDescriptionShizuku() {
    Text(
        text = stringResource(R.string.installer_invalid_description_shizuku)
    )
}

/**
 * Alert Title
 *
 */
@Composable
private fun invalidTitleRoot() {
    Text(
        text = stringResource(R.string.installer_invalid_title_root)
    )
}

/**
 * Alert Description
 *
 */
@Composable
private fun invalidDescriptionRoot() {
    Text(
        text = stringResource(R.string.installer_invalid_description_root)
    )
}

/**
 * Circular background box holding the Android icon.
 */
@Composable
private fun boxWithConstraintsLogo() {
    // The 3.dp tint elevation matches the tonalElevation of circleSurface. Keep the two values in
    // step so both circular icon holders show the same tint.
    BoxWithConstraints(
        modifier = Modifier.background(
            MaterialTheme.colorScheme.surfaceColorAtElevation(3.dp),
            CircleShape
        ),
        contentAlignment = Alignment.Center,
        content = boxWithConstraintsLambda
    )
}

/**
 * Android icon sized 12.dp smaller than the available space.
 */
@Composable
private fun BoxWithConstraintsScope.boxWithConstraintsIcon() {
    // Both size steps subtract 12.dp from the space the box offers. For example, a 48.dp box gives
    // a 36.dp icon, leaving 6.dp of tinted circle on each side. Changing the 12.dp changes that
    // ring on all four sides at once.
    Icon(
        painter = painterResource(R.drawable.ic_android),
        contentDescription = null,
        modifier = Modifier.height(maxHeight - 12.dp)
            .width(maxWidth - 12.dp)
    )
}

/**
 * Back arrow icon
 */
@Composable
private fun noStoragePermissionsBackIcon() {
    // With a null contentDescription, accessibility services treat this icon as decorative. The
    // same holds for the other back-arrow icons and the install icon.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back),
        contentDescription = null
    )
}

/**
 * Back arrow icon
 */
@Composable
private fun installerNavigationBackIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back),
        contentDescription = null
    )
}

/**
 * Back arrow icon
 */
@Composable
private fun installerActionBackIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back),
        contentDescription = null
    )
}

/**
 * Back arrow icon
 */
@Composable
private fun noInstallPermissionsBackIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back),
        contentDescription = null
    )
}

/**
 * Install icon
 */
@Composable
private fun installIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_install),
        contentDescription = null
    )
}

/**
 * Installer title
 *
 */
@Composable
private fun noStoragePermissionsTitle() {
    Text(
        text = stringResource(R.string.installer_title)
    )
}

/**
 * Installer title
 *
 */
@Composable
private fun noInstallPermissionsTitle() {
    Text(
        text = stringResource(R.string.installer_title)
    )
}

/**
 * App name label
 *
 */
@Composable
private fun appNameLabel() {
    Text(
        text = stringResource(R.string.app_name)
    )
}

/**
 * File size label
 *
 */
@Composable
private fun fileSizeLabel() {
    Text(
        text = stringResource(R.string.filedetails_app_filesize)
    )
}

/**
 * File size icon
 *
 */
@Composable
private fun filesizeIconLabel() {
    // Unlike the back-arrow and install icons, this icon carries a description. Accessibility
    // services therefore announce it with the same file-size text the label shows.
    Icon(
        painter = painterResource(R.drawable.ic_storage),
        contentDescription = stringResource(R.string.filedetails_app_filesize),
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Version label
 *
 */
@Composable
private fun versionLabel() {
    Text(
        text = stringResource(R.string.version)
    )
}

/**
 * Verification title label
 *
 */
@Composable
private fun verificationTitleLabel() {
    Text(
        text = stringResource(R.string.filedetails_verification_title)
    )
}

/**
 * Signature icon
 *
 */
@Composable
private fun signatureIconLabel() {
    Icon(
        painter = painterResource(R.drawable.ic_signature),
        contentDescription = stringResource(R.string.filedetails_verification_title),
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Version icon
 *
 */
@Composable
private fun versionIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_version),
        contentDescription = stringResource(R.string.version),
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Package name label
 *
 */
@Composable
private fun packageNameLabel() {
    Text(
        text = stringResource(R.string.package_name)
    )
}

/**
 * Android icon described as the version
 *
 */
@Composable
private fun versionIconLabel() {
    // This icon shares its description with versionIcon. Both are announced as the version, though
    // they draw different drawables.
    Icon(
        painter = painterResource(R.drawable.ic_android),
        contentDescription = stringResource(R.string.version),
        modifier = Modifier.size(24.dp)
    )
}

/**
 * Architecture file type label
 *
 */
@Composable
private fun architectureLabel() {
    Text(
        text = stringResource(R.string.installer_file_type_architecture)
    )
}

/**
 * DPI file type label
 *
 */
@Composable
private fun dpiLabel() {
    Text(
        text = stringResource(R.string.installer_file_type_dpi)
    )
}

/**
 * Language file type label
 *
 */
@Composable
private fun languageFileTypeLabel() {
    Text(
        text = stringResource(R.string.installer_file_type_language)
    )
}

/**
 * Other file type label
 *
 */
@Composable
private fun otherFileTypeLabel() {
    Text(
        text = stringResource(R.string.installer_file_type_other)
    )
}

/**
 * Padded Android icon
 *
 */
@Composable
private fun androidIcon() {
    // Modifier order matters here: padding is applied before size. The icon draws at 64.dp, but it
    // takes up 64 + 2 × 12 = 88.dp in its parent.
    Icon(
        painter = painterResource(R.drawable.ic_android),
        contentDescription = null,
        modifier = Modifier.padding(12.dp)
            .size(64.dp)
    )
}

/**
 * Circular surface holding the Android icon
 *
 */
@Composable
private fun circleSurface() {
    // The modifier is left empty, so the circle's size comes only from its content. With the
    // padded Android icon, that is 88.dp across.
    Surface(
        modifier = Modifier,
        shape = CircleShape,
        tonalElevation = 3.dp,
        content = androidIconLambda
    )
}

/**
 * Snackbar for the given data
 *
 */
@Composable
private fun snackbar(it: SnackbarData) {
    Snackbar(
        snackbarData = it
    )
}

// endregion

// region Previews for different Installer states

/**
 * Installer screen with a parsed package and no app info.
 */
@Composable
private fun packageSuccessApkPreview() {
    // Every argument is positional, so this list must follow the order of
    // InstallerScreen's parameters exactly. Unlike the other PackageSuccess previews,
    // this one is built from previewAppInfo rather than previewApkmPackageInfo.
    InstallerScreen(
        Modifier.fillMaxSize(),
        false,
        false,
        InstallState.PackageSuccess(previewAppInfo, true),
        null,
        {},
        {},
        remember { mutableStateListOf() },
        { _, _ -> },
        { null },
        AdState.NoAd,
        {},
        false,
        {},
        {},
        {},
        {}
    )
}

/**
 * Installer screen while an install is progressing.
 */
@Composable
private fun installCopyingObbPreview() {
    // The progress value is fixed at 75, so the preview renders one unchanging frame.
    InstallerScreen(
        Modifier.fillMaxSize(),
        false,
        false,
        InstallState.InstallProgress(75),
        previewApkmPackageInfo,
        {},
        {},
        remember { mutableStateListOf() },
        { _, _ -> },
        { null },
        AdState.NoAd,
        {},
        false,
        {},
        {},
        {},
        {}
    )
}

/**
 * The no-install-permission screen. Both callbacks are no-ops.
 */
@Composable
private fun noInstallPermissionsPreview() {
    NoInstallPermissionsScreen(
        Modifier.fillMaxSize(),
        {},
        {}
    )
}

/**
 * The no-storage-permission screen. Both callbacks are no-ops.
 */
@Composable
private fun noStoragePermissionsPreview() {
    NoStoragePermissionsScreen(
        Modifier.fillMaxSize(),
        {},
        {}
    )
}

/**
 * Installer screen in its initial state without app info.
 */
@Composable
private fun packageParsingPreview() {
    InstallerScreen(
        Modifier.fillMaxSize(),
        false,
        false,
        InstallState.PackageLoading,
        null,
        {},
        {},
        remember { mutableStateListOf() },
        { _, _ -> },
        { null },
        AdState.NoAd,
        {},
        false,
        {},
        {},
        {},
        {}
    )
}

/**
 * Installer screen while an install is being prepared.
 */
@Composable
private fun installPreparingPreview() {
    InstallerScreen(
        Modifier.fillMaxSize(),
        false,
        false,
        InstallState.InstallPreparing,
        previewApkmPackageInfo,
        {},
        {},
        remember { mutableStateListOf() },
        { _, _ -> },
        { null },
        AdState.NoAd,
        {},
        false,
        {},
        {},
        {},
        {}
    )
}

/**
 * Installer screen with a parsed package and no app info.
 */
@Composable
private fun packageSuccessApkmPartialPreview() {
    // This call passes false as the second PackageSuccess argument. It also passes null as the
    // next argument, even though a parsed sample package is supplied.
    InstallerScreen(
        Modifier.fillMaxSize(),
        false,
        false,
        InstallState.PackageSuccess(previewApkmPackageInfo, false),
        null,
        {},
        {},
        remember { mutableStateListOf() },
        { _, _ -> },
        { null },
        AdState.NoAd,
        {},
        false,
        {},
        {},
        {},
        {}
    )
}

/**
 * Installer screen with a parsed package and no app info.
 */
@Composable
private fun packageSuccessApkmFullPreview() {
    // This call differs from packageSuccessApkmPartialPreview only in the second PackageSuccess argument
    // (true here, false there).
    InstallerScreen(
        Modifier.fillMaxSize(),
        false,
        false,
        InstallState.PackageSuccess(previewApkmPackageInfo, true),
        null,
        {},
        {},
        remember { mutableStateListOf() },
        { _, _ -> },
        { null },
        AdState.NoAd,
        {},
        false,
        {},
        {},
        {},
        {}
    )
}

/**
 * Installer screen when a file could not be opened.
 */
@Composable
private fun packageFailedPreview() {
    // The message is a literal rather than a string resource, so it is never translated. It
    // appears only in this preview.
    InstallerScreen(
        Modifier.fillMaxSize(),
        false,
        false,
        InstallState.PackageError("Failed to open this file. This is a preview, try running the actual app."),
        null,
        {},
        {},
        remember { mutableStateListOf() },
        { _, _ -> },
        { null },
        AdState.NoAd,
        {},
        false,
        {},
        {},
        {},
        {}
    )
}

/**
 * Installer screen when an install failed.
 */
@Composable
private fun installFailedPreview() {
    // This call differs from installFailedShizukuRootPreview only in the last InstallFailed flag, which
    // is false here.
    InstallerScreen(
        Modifier.fillMaxSize(),
        false,
        false,
        InstallState.InstallFailed(
            "Failed to install this app. This is a preview, try running the actual app.",
            false,
            false
        ),
        previewApkmPackageInfo,
        {},
        {},
        remember { mutableStateListOf() },
        { _, _ -> },
        { null },
        AdState.NoAd,
        {},
        false,
        {},
        {},
        {},
        {}
    )
}

/**
 * Installer screen when an install failed.
 */
@Composable
private fun installFailedShizukuRootPreview() {
    // This call differs from installFailedPreview only in the last InstallFailed flag (true
    // here, false there). Together the two previews cover both values of that flag.
    InstallerScreen(
        Modifier.fillMaxSize(),
        false,
        false,
        InstallState.InstallFailed(
            "Failed to install this app. This is a preview, try running the actual app.",
            false,
            true
        ),
        previewApkmPackageInfo,
        {},
        {},
        remember { mutableStateListOf() },
        { _, _ -> },
        { null },
        AdState.NoAd,
        {},
        false,
        {},
        {},
        {},
        {}
    )
}

/**
 * This is the Successful Install Page in the Installer.
 */
@Composable
private fun installSuccessPreview() {
    // The package name is taken from previewApkmPackageInfo, which is also the package argument.
    // This keeps the success state and the shown package consistent.
    InstallerScreen(
        Modifier.fillMaxSize(),
        false,
        false,
        InstallState.InstallSuccess(previewApkmPackageInfo.packageName),
        previewApkmPackageInfo,
        {},
        {},
        remember { mutableStateListOf() },
        { _, _ -> },
        { null },
        AdState.NoAd,
        {},
        false,
        {},
        {},
        {},
        {}
    )
}

// endregion
