/*
 * Builds a modal bottom sheet that shows one package file's icon, label and package name, a
 * scrollable list of detail rows, and Close and Install buttons. The main composable reads fields
 * from a PackageInfoBase and passes each row to a small private composable that renders the text,
 * plus a plain function that sends the copied text to onCopyData on long press. The files, DPI and
 * ABI rows appear only for a MultiPackageInfo with non-empty lists. The verification row appears
 * only for an ApkmPackageInfo whose signatureVerification is an InstallStatus.Status, and the
 * helpers behind these rows cast the info, relying on those checks at the call site. Focus is
 * steered through FocusRequesters: the install button takes focus when the sheet opens, and arrow
 * keys move between the file name row and a delete control whose placement depends on the window
 * width class.
 */
package explorer

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import coil3.compose.SubcomposeAsyncImage

import com.syravio.helper.prod.R

import widget.AdBanner
import widget.ModalBottomSheetWithFixedBackPress
import widget.TvAwareButton
import widget.TvAwareCenteredListItem
import widget.TvAwareFilledTonalIconButton
import widget.TvAwareIconButton
import widget.TvAwareOutlinedButton

import helper.SdkLabelResolver
import app.helper.FileSize

import app.packageinfo.ApkmPackageInfo
import app.packageinfo.InstallStatus
import app.packageinfo.MultiPackageInfo
import app.packageinfo.PackageInfoBase

import app.ui.palette.AppTheme

import java.io.File

/**
 * 文件详情底部弹出层（Modal Bottom Sheet）
 *
 * 展示包的图标、名称、包名及各项详细信息，
 * 并提供打开 SyraVio、删除文件、长按复制各字段、安装等操作。
 *
 * @param modifier 外部传入的 Modifier
 * @param onDismissRequest 关闭底部弹出层时的回调
 * @param onOpenSyravioClick 用户点击打开 SyraVio 按钮时的回调
 * @param onDeleteFileClick 用户点击 “删除文件”
 * @param onCopyData 用户长按复制任意字段时携带的字符串
 * @param onInstallClick 用户点击安装按钮
 * @param info 展示的包信息
 * @param showAd true 时显示广告横幅
 * @param windowSize 窗口尺寸，决定删除按钮的展示方式
 * @param sheetState Bottom Sheet 状态控制
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackageDetailsBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onOpenSyravioClick: () -> Unit,
    onDeleteFileClick: () -> Unit,
    onCopyData: (String) -> Unit,
    onInstallClick: () -> Unit,
    info: PackageInfoBase,
    showAd: Boolean,
    windowSize: WindowSizeClass,
    sheetState: SheetState = rememberModalBottomSheetState(),
) {
    // Remembered so the details list keeps its scroll position across recompositions; it is only
    // attached to the details Column.
    val scrollState = rememberScrollState()
    val inputMode: InputMode = LocalInputModeManager.current.inputMode
    // Passed to ImageWithFallback, which resolves the icon file under this context's private files
    // directory.
    val context: Context = LocalContext.current
    // Remembered so the same instance is both attached to the install button and requested in the
    // LaunchedEffect below; a fresh instance on each recomposition would never be attached to
    // anything.
    val requester = remember { FocusRequester() }

    ModalBottomSheetWithFixedBackPress(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        // 仅在触摸模式下启用拖动手势
        sheetGesturesEnabled = inputMode == InputMode.Touch,
    ) {
        // Once the sheet's window holds its content, focus goes to the install button, once.
        LaunchedEffect(Unit) {
            // Effects run after the composition is applied, so by this point the install button's
            // focusRequester modifier is attached. The Unit key keeps this from re-running on
            // later recompositions.
            requester.requestFocus()
        }
        // The children stack as header, details list, optional ad, then buttons, spaced 12dp
        // apart; only the details list is scrollable.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Header
            Row(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .focusGroup(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows the stored icon, or a generic APK icon while it loads or if it cannot be
                // loaded.
                ImageWithFallback(
                    iconFileName = info.iconFileName,
                    context = context,
                )
                // weight(1f) gives the text column all the width left over, so the open button
                // stays pinned at the row end even for long labels.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = info.label,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = info.packageName,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Only calls onOpenSyravioClick; the sheet does not close itself here, so whether
                // it stays open is up to the caller.
                TvAwareFilledTonalIconButton(
                    onClick = onOpenSyravioClick,
                    colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                    ),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_open_in_new),
                        contentDescription = stringResource(R.string.filedetails_button_open_syravio),
                    )
                }
            }

            // One color set shared by every detail row. The details Column below uses weight(1f,
            // false), so it takes only the height it needs but shrinks and scrolls when the
            // content is taller than the sheet, keeping the header and buttons in view.
            val colors = ListItemDefaults.colors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            )
            // Scrollable details list
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, false)
                    .clip(MaterialTheme.shapes.large)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // packageNameRequester sits on the file name row. nativeCodeRequester sits on
                // whichever delete control is composed: the icon button inside the row on compact
                // widths, or the separate tile on wider ones. Exactly one of the two is present at
                // a time, so right arrow always has a target.
                val (packageNameRequester, nativeCodeRequester) = remember { FocusRequester.createRefs() }
                // The file name list item receives this source, and the compact delete button
                // takes its focus tint from the focus state reported on it rather than from its
                // own.
                val keyboard = remember { MutableInteractionSource() }
                // IntrinsicSize.Min height lets the wide delete tile's fillMaxHeight match the
                // list item's measured height instead of growing unbounded.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // onClick is a no-op, so on this row only a long press does anything; the same
                    // pattern holds for the other detail rows.
                    TvAwareCenteredListItem(
                        headlineContent = {
                            Text(text = stringResource(R.string.filedetails_file_name))
                        },
                        modifier = Modifier
                            .weight(1f)
                            .focusRequester(packageNameRequester)
                            // Right arrow moves focus to the delete button
                            .onKeyEvent { keyEvent: KeyEvent ->
                                if (keyEvent.key == Key.DirectionRight) {
                                    // Releasing this requester and then requesting the delete
                                    // control moves focus directly. Returning true consumes the
                                    // key, so default focus search does not move focus a second
                                    // time.
                                    packageNameRequester.freeFocus()
                                    nativeCodeRequester.requestFocus()
                                    return@onKeyEvent true
                                }
                                // All other keys, including left, fall through to the default
                                // focus handling.
                                return@onKeyEvent false
                            },
                        onClick = {},
                        onLongClick = { onCopyPackageName(onCopyData, info) },
                        supportingContent = { PackageNameText(info) },
                        leadingContent = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_file),
                                contentDescription = null,
                            )
                        },
                        trailingContent = {
                            CloseButtonForWidth(
                                windowSize,
                                keyboard,
                                nativeCodeRequester,
                                packageNameRequester,
                                onDeleteFileClick,
                            )
                        },
                        colors = colors,
                        shape = MaterialTheme.shapes.extraSmall,
                        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 4.dp, bottom = 12.dp),
                        interactionSource = keyboard,
                    )
                    // On wider screens the delete action is a separate tile next to the item
                    if (windowSize.widthSizeClass > WindowWidthSizeClass.Compact) {
                        // Remembered only while this branch is composed, so switching between
                        // width classes creates a new source.
                        val deleteInteractionSource = remember { MutableInteractionSource() }
                        // The focused state inverts the tile's colors, making it visibly
                        // highlighted when reached by key navigation, where there is no touch
                        // ripple.
                        val isDeleteFocused by deleteInteractionSource.collectIsFocusedAsState()
                        Surface(
                            onClick = onDeleteFileClick,
                            modifier = Modifier
                                .focusRequester(nativeCodeRequester)
                                .fillMaxHeight()
                                .width(72.dp),
                            shape = MaterialTheme.shapes.extraSmall,
                            color = if (isDeleteFocused) {
                                MaterialTheme.colorScheme.inverseSurface
                            } else {
                                MaterialTheme.colorScheme.surfaceContainerHigh
                            },
                            interactionSource = deleteInteractionSource,
                        ) {
                            // The icon is held at 32dp regardless of the tile's minimum size. When
                            // the tile is focused, the tint switches to inverseOnSurface to
                            // contrast with the inverseSurface background, and it is the error
                            // color otherwise.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_delete),
                                contentDescription = stringResource(R.string.filedetails_button_delete),
                                modifier = Modifier.requiredSize(32.dp),
                                tint = if (isDeleteFocused) {
                                    MaterialTheme.colorScheme.inverseOnSurface
                                } else {
                                    MaterialTheme.colorScheme.error
                                },
                            )
                        }
                    }
                }

                // Long press copies the same FileSize.format(info.size.value) text that is shown.
                TvAwareCenteredListItem(
                    headlineContent = {
                        Text(text = stringResource(R.string.filedetails_file_size))
                    },
                    onClick = {},
                    onLongClick = { onCopyChecksum(onCopyData, info) },
                    supportingContent = { ChecksumText(info) },
                    leadingContent = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_storage),
                            contentDescription = null,
                        )
                    },
                    colors = colors,
                    shape = MaterialTheme.shapes.extraSmall,
                )

                // Shows versionNameWithCode, and a long press copies that same string.
                TvAwareCenteredListItem(
                    headlineContent = {
                        Text(text = stringResource(R.string.filedetails_app_version))
                    },
                    onClick = {},
                    onLongClick = { onCopyVersionName(onCopyData, info) },
                    supportingContent = { VersionNameText(info) },
                    leadingContent = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_tag),
                            contentDescription = null,
                        )
                    },
                    colors = colors,
                    shape = MaterialTheme.shapes.extraSmall,
                )

                // Shows a resolved platform label when one is known, but a long press copies only
                // the raw number. For example, minSdk 21 copies "21" even if the row shows a label
                // with it.
                TvAwareCenteredListItem(
                    headlineContent = {
                        Text(text = stringResource(R.string.filedetails_app_minsdk))
                    },
                    onClick = {},
                    onLongClick = { onCopyVersionCode(onCopyData, info) },
                    supportingContent = { MinSdkText(info) },
                    leadingContent = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_android),
                            contentDescription = null,
                        )
                    },
                    colors = colors,
                    shape = MaterialTheme.shapes.extraSmall,
                )

                // The smart cast here makes the files, dpiConfigs and abiConfigs reads valid. The
                // helper composables and copy functions take PackageInfoBase and cast again, so
                // they depend on being reached only from inside this block.
                if (info is MultiPackageInfo) {
                    if (info.files.isNotEmpty()) {
                        TvAwareCenteredListItem(
                            headlineContent = {
                                Text(text = stringResource(R.string.filedetails_app_files))
                            },
                            onClick = {},
                            onLongClick = { onCopyFeatures(onCopyData, info) },
                            supportingContent = { FeatureListText(info) },
                            leadingContent = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_folder),
                                    contentDescription = null,
                                )
                            },
                            colors = colors,
                            shape = MaterialTheme.shapes.extraSmall,
                        )
                    }
                    // The DPI list is rendered by PermissionListText and copied by
                    // onCopyPermissions, both joining dpiConfigs the same way.
                    if (info.dpiConfigs.isNotEmpty()) {
                        TvAwareCenteredListItem(
                            headlineContent = {
                                Text(text = stringResource(R.string.filedetails_app_dpis))
                            },
                            onClick = {},
                            onLongClick = { onCopyPermissions(onCopyData, info) },
                            supportingContent = { PermissionListText(info) },
                            leadingContent = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_aspect_ratio),
                                    contentDescription = null,
                                )
                            },
                            colors = colors,
                            shape = MaterialTheme.shapes.extraSmall,
                        )
                    }
                    if (info.abiConfigs.isNotEmpty()) {
                        // Destructuring the state yields the current value and its setter; both
                        // are remembered only while this row is composed.
                        val (expanded, setExpanded) = remember { mutableStateOf(false) }
                        // ExpandableText writes this flag after measuring. On the first frame it
                        // is false, so the arrow appears only after layout reports more than two
                        // lines and the row recomposes.
                        val hasOverflow = remember { mutableStateOf(false) }
                        // The expand arrow is only shown when the text does not fit into two lines
                        val trailingIcon: (@Composable () -> Unit)? = if (hasOverflow.value) {
                            { ExpandIcon(expanded) }
                        } else {
                            null
                        }
                        // animateContentSize animates the height change when maxLines switches
                        // between 2 and unlimited. A click toggles expanded even without overflow,
                        // in which case nothing visible changes.
                        TvAwareCenteredListItem(
                            headlineContent = {
                                Text(text = stringResource(R.string.filedetails_app_abis))
                            },
                            modifier = Modifier.animateContentSize(),
                            onClick = { setExpanded(!expanded) },
                            onLongClick = { onCopyNativeAbis(onCopyData, info) },
                            supportingContent = { ExpandableText(info, expanded, hasOverflow) },
                            leadingContent = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_memory),
                                    contentDescription = null,
                                )
                            },
                            trailingContent = trailingIcon,
                            colors = colors,
                            shape = MaterialTheme.shapes.extraSmall,
                        )
                    }
                }

                // The row is composed only when both checks pass; VerificationText and
                // VerificationIcon then cast info and signatureVerification without checking
                // again.
                if (info is ApkmPackageInfo && info.signatureVerification is InstallStatus.Status) {
                    TvAwareCenteredListItem(
                        headlineContent = {
                            Text(text = stringResource(R.string.filedetails_verification_title))
                        },
                        supportingContent = { VerificationText(info) },
                        leadingContent = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_verified_user),
                                contentDescription = null,
                            )
                        },
                        trailingContent = { VerificationIcon(info) },
                        colors = colors,
                        shape = MaterialTheme.shapes.extraSmall,
                    )
                }
            }

            // Placed outside the scrolling list, so the banner stays between the details and the
            // buttons instead of scrolling away.
            if (showAd) {
                AdBanner(stringResource(R.string.ad_file_details))
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Close calls onDismissRequest directly without first hiding sheetState, so
                // removing the sheet is left to the caller.
                TvAwareOutlinedButton(
                    onClick = onDismissRequest,
                    modifier = Modifier.weight(1f),
                ) {
                    Text(text = stringResource(R.string.filedetails_button_close))
                }
                // This button carries the sheet's requester, so it takes the focus when the sheet
                // opens.
                TvAwareButton(
                    onClick = onInstallClick,
                    modifier = Modifier
                        .focusRequester(requester)
                        .weight(1f),
                ) {
                    Text(text = stringResource(R.string.filedetails_button_install))
                }
            }
        }
    }
}

/**
 * Loads the icon from a file named iconFileName inside context.filesDir at 48dp. A null name gives
 * Coil a null model, which ends in its error state, so the same generic placeholder shows as for a
 * failed load.
 */
@Composable
private fun ImageWithFallback(
    iconFileName: String?,
    context: Context,
) {
    // A single placeholder lambda is reused for both the loading and error slots, so the icon does
    // not change between those two states.
    val placeholder: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_apk),
            contentDescription = null,
        )
    }
    SubcomposeAsyncImage(
        model = if (iconFileName != null) {
            File(context.filesDir, iconFileName)
        } else {
            null
        },
        contentDescription = null,
        modifier = Modifier.size(48.dp),
        loading = { placeholder() },
        error = { placeholder() },
    )
}

/**
 * The resolver result is remembered, keyed on minSdk, so it is recomputed only when that value
 * changes. A non-null label uses the "known" string with the label and the number; null falls back
 * to the "unknown" string with the number alone.
 */
@Composable
private fun MinSdkText(info: PackageInfoBase) {
    val minSdkText = remember(info.minSdk) { SdkLabelResolver.resolve(info.minSdk) }
    if (minSdkText != null) {
        Text(stringResource(R.string.filedetails_app_minsdk_known, minSdkText, info.minSdk))
    } else {
        Text(stringResource(R.string.filedetails_app_minsdk_unknown, info.minSdk))
    }
}

/**
 * Joins files with Kotlin's default ", " separator. For example, ["a", "b"] shows "a, b". Composed
 * only inside the MultiPackageInfo check.
 */
@Composable
private fun FeatureListText(info: PackageInfoBase) {
    Text(
        text = (info as MultiPackageInfo).files.joinToString(),
    )
}

/**
 * Shows dpiConfigs joined with ", ", the same text onCopyPermissions copies. Composed only inside
 * the MultiPackageInfo check.
 */
@Composable
private fun PermissionListText(info: PackageInfoBase) {
    Text(
        text = (info as MultiPackageInfo).dpiConfigs.joinToString(),
    )
}

/**
 * Shows fileName, not packageName, matching what onCopyPackageName puts on the clipboard.
 */
@Composable
private fun PackageNameText(info: PackageInfoBase) {
    Text(
        text = info.fileName,
    )
}

/**
 * Emits nothing unless the width class is exactly Compact, since wider windows get the separate
 * delete tile from the caller. At the call site, firstRequester is the delete control's requester
 * and nativeAbiRequester is the file name row's, so left arrow returns focus to the row.
 */
@Composable
fun CloseButtonForWidth(
    windowSize: WindowSizeClass,
    interactionSource: MutableInteractionSource,
    firstRequester: FocusRequester,
    nativeAbiRequester: FocusRequester,
    onDeleteFileClick: () -> Unit
) {
    // On compact widths the delete button sits inside the list item;
    // left arrow moves focus back out of it.
    if (windowSize.widthSizeClass == WindowWidthSizeClass.Compact) {
        // This reads focus from the passed source, which the list item owns, not from the icon
        // button itself.
        val isFocused by interactionSource.collectIsFocusedAsState()
        val modifier = Modifier
            .focusRequester(firstRequester)
            .onKeyEvent { keyEvent: KeyEvent ->
                if (keyEvent.key == Key.DirectionLeft) {
                    // Releases this button's focus, then requests the row with FocusDirection.Exit
                    // as the direction hint. Returning true stops the default left-arrow search
                    // from running as well.
                    firstRequester.freeFocus()
                    nativeAbiRequester.requestFocus(FocusDirection.Exit)
                    return@onKeyEvent true
                }
                return@onKeyEvent false
            }
        // When focused, the icon takes the surrounding content color so it stays readable on the
        // focus highlight; otherwise it is the error color.
        val tactileTint = if (isFocused) {
            LocalContentColor.current
        } else {
            MaterialTheme.colorScheme.error
        }
        TvAwareIconButton(
            onClick = onDeleteFileClick,
            modifier = modifier,
            colors = IconButtonDefaults.iconButtonColors(contentColor = tactileTint),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_delete),
                contentDescription = stringResource(R.string.filedetails_button_delete),
            )
        }
    }
}

/**
 * Clamps the ABI list to two lines unless expanded. It also measures the full text separately with
 * no line limit, because the displayed Text is already clamped and its line count cannot exceed
 * two.
 */
@Composable
private fun ExpandableText(
    info: PackageInfoBase,
    isExpanded: Boolean,
    hasOverflow: MutableState<Boolean>
) {
    val textMeasurer = rememberTextMeasurer()
    val currentStyle = LocalTextStyle.current
    Text(
        text = (info as MultiPackageInfo).abiConfigs.joinToString(),
        // Measure the full text at the current width to find out whether it exceeds two lines
        modifier = Modifier.onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
            val width = layoutCoordinates.size.width
            // Measures at the laid-out width with no maxLines. For example, if the text wraps to
            // three lines at that width, lineCount is 3, hasOverflow becomes true, and the arrow
            // appears.
            val textLayout = textMeasurer.measure(
                text = (info as MultiPackageInfo).abiConfigs.joinToString(),
                style = currentStyle,
                constraints = Constraints(maxWidth = width),
            )
            // Exactly two lines gives false, so no arrow. This runs on every global position
            // change, but writing an unchanged value to a default mutableStateOf does not trigger
            // recomposition, since it compares values for equality.
            hasOverflow.value = textLayout.lineCount > 2
        },
        maxLines = if (isExpanded) {
            Int.MAX_VALUE
        } else {
            2
        },
    )
}

/**
 * Chooses the "safe" or "not safe" string from the verified flag. The casts rely on the check
 * before the row is composed.
 */
@Composable
private fun VerificationText(info: PackageInfoBase) {
    Text(
        text = stringResource(
            if (((info as ApkmPackageInfo).signatureVerification as InstallStatus.Status).verified) {
                R.string.filedetails_verification_safe
            } else {
                R.string.filedetails_verification_not_safe
            }
        ),
    )
}

/**
 * Shows a check icon with the theme's success tint when verified, and a close icon with the error
 * tint otherwise. The cast status is read separately for the painter and for the tint.
 */
@Composable
private fun VerificationIcon(info: PackageInfoBase) {
    val apkmInfo = info as ApkmPackageInfo
    Icon(
        modifier = Modifier.size(24.dp),
        painter = painterResource(
            if ((apkmInfo.signatureVerification as InstallStatus.Status).verified) {
                R.drawable.ic_check
            } else {
                R.drawable.ic_close
            }
        ),
        contentDescription = stringResource(R.string.filedetails_verification_title),
        tint = if ((apkmInfo.signatureVerification as InstallStatus.Status).verified) {
            AppTheme.colors.success
        } else {
            MaterialTheme.colorScheme.error
        },
    )
}

/**
 * Formats the size through FileSize.format, the same call onCopyChecksum uses, so the shown and
 * copied text always match.
 */
@Composable
private fun ChecksumText(info: PackageInfoBase) {
    Text(
        text = FileSize.format(info.size.value),
    )
}

@Composable
private fun VersionNameText(info: PackageInfoBase) {
    Text(
        text = info.versionNameWithCode,
    )
}

/**
 * Copies fileName, the text PackageNameText shows on the file name row.
 */
private fun onCopyPackageName(
    onCopyData: (String) -> Unit,
    info: PackageInfoBase
) {
    onCopyData(info.fileName)
}

/**
 * Rotates the down arrow by 180 degrees when expanded, so it points up to signal that a click will
 * collapse the row.
 */
@Composable
fun ExpandIcon(isExpanded: Boolean) {
    Icon(
        painter = painterResource(id = R.drawable.ic_keyboard_arrow_down),
        contentDescription = null,
        modifier = Modifier.rotate(if (isExpanded) 180f else 0f),
    )
}

/**
 * Copies minSdk as a plain decimal string, without the label MinSdkText may show.
 */
private fun onCopyVersionCode(
    onCopyData: (String) -> Unit,
    info: PackageInfoBase
) {
    onCopyData(info.minSdk.toString())
}

private fun onCopyChecksum(
    onCopyData: (String) -> Unit,
    info: PackageInfoBase
) {
    onCopyData(FileSize.format(info.size.value))
}

/**
 * Copies files joined with ", ", identical to FeatureListText's output.
 */
private fun onCopyFeatures(
    onCopyData: (String) -> Unit,
    info: PackageInfoBase
) {
    onCopyData((info as MultiPackageInfo).files.joinToString())
}

/**
 * Copies dpiConfigs joined with ", ", identical to PermissionListText's output.
 */
private fun onCopyPermissions(onCopyData: (String) -> Unit, info: PackageInfoBase) {
    onCopyData((info as MultiPackageInfo).dpiConfigs.joinToString())
}

/**
 * Copies versionNameWithCode exactly as VersionNameText shows it.
 */
private fun onCopyVersionName(
    onCopyData: (String) -> Unit,
    info: PackageInfoBase
) {
    onCopyData(info.versionNameWithCode)
}

/**
 * Always copies the full joined ABI list, whether or not the row is expanded or its display is
 * clamped to two lines.
 */
private fun onCopyNativeAbis(
    onCopyData: (String) -> Unit,
    info: PackageInfoBase
) {
    onCopyData((info as MultiPackageInfo).abiConfigs.joinToString())
}
