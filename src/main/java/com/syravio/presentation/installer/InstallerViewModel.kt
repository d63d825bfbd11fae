/*
 * Runs an install screen. A load trigger resolves a package source from the saved "uri", and that
 * source's app info is turned into an InstallState. install() writes its install events back into
 * the same mutable state. The public state merges that mutable state with the latest info, and
 * terminal and error states take priority over info updates. The file selection starts from saved
 * state or from the files checked for this device, and selectionError and allowInstall are derived
 * from state and selections. reset() cancels any install and reloads.
 */
package com.syravio.presentation.installer

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.syravio.helper.prod.R
import com.syravio.installer.source.InstallResult
import com.syravio.installer.source.PackageInstallEvent
import com.syravio.installer.source.PackageInstallSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import app.packagefile.ArchitectureSplit
import app.packagefile.DensitySplit
import app.packagefile.PackageFile
import app.packageinfo.MultiPackageInfo
import app.billing.PremiumManager
import com.syravio.app.ui.StatusMessage
import paywall.PaywallHelper
import postinstall.PostInstallTasks
import model.Selections
import ui.SelectionError

class InstallerViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /**
     * A one-slot buffer with DROP_OLDEST means tryEmit in reset() never fails, and several resets
     * before collection collapse into one reload.
     */
    private val loadEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * onStart makes each new collection load once without waiting for reset().
     */
    private val loadTrigger = loadEvents.onStart { emit(Unit) }

    // Each load first emits null so observers go back to loading before the source is resolved.
    private val installSource =
        loadTrigger
            .transform<Unit, PackageInstallSource?> {
                emit(null)
                // The saved "uri" must be present, because the !! throws if it is absent.
                val source = PackageInstallSource.fromUri(
                    savedStateHandle.get<Uri>("uri")!!,
                    getApplication<Application>(),
                )
                // A file of no package type this app knows can't be read.
                if (source == null) {
                    // A PackageError set here sticks, because the state pipeline passes error
                    // states through regardless of later info.
                    mutableState.value = InstallState.PackageError(getApplication<Application>().getString(R.string.apk_error_format))
                }
                emit(source)
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * flatMapLatest drops the previous source's info flow when a reload emits. A null source
     * becomes a single null, which keeps the state at loading.
     */
    private val installResult =
        installSource
            .flatMapLatest { source ->
                source?.getAppInfo(getApplication<Application>()) ?: flowOf(null)
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Restores a previously saved selection. If the key is absent, the selection starts empty.
     */
    private val savedSelections = (savedStateHandle["selections"] as Selections?)?.selectedFiles
    private val mutableSelections = MutableStateFlow(savedSelections ?: setOf())
    val selections = mutableSelections.asStateFlow()

    /**
     * Set semantics mean adding a file already selected changes nothing.
     */
    fun addSelection(file: PackageFile) {
        mutableSelections.update { it + file }
    }

    /**
     * Removing a file that is not selected leaves the set unchanged.
     */
    fun removeSelection(file: PackageFile) {
        mutableSelections.update { it - file }
    }

    /** The paywall message while this TV or Wear device needs premium and the allowance is used up. */
    val paywallEvents = PremiumManager.canUseTvAndWear.map { canUseTvAndWear ->
        if (canUseTvAndWear || !PaywallHelper.shouldShowPaywall(getApplication())) null else StatusMessage.Paywall
    }

    /**
     * Shared by the info pipeline and by install events, so whichever writes last decides the
     * screen.
     */
    private val mutableState = MutableStateFlow<InstallState>(InstallState.PackageLoading)

    /**
     * Terminal states and an unreadable file pass through unchanged, so later info updates cannot
     * pull them back to loading.
     */
    val state = mutableState.combineTransform(installResult) { state, info ->
        if (state.isTerminalState || state is InstallState.PackageError) {
            emit(state)
            return@combineTransform
        }
        // Every change emits loading first, then the result. A null info stops at loading.
        emit(InstallState.PackageLoading)
        if (info == null) return@combineTransform
        // Each new Info overwrites the current selection, including one restored from saved state.
        // Info that is not multi-package yields an empty set.
        val result = when (info) {
            is InstallResult.Info -> {
                // Preselect the files that are checked for this device.
                mutableSelections.value =
                    ((info.info as? MultiPackageInfo)?.selectFilesForDevice(getApplication<Application>())
                        ?: emptyList())
                        .mapNotNull { if (it.checkedByDefault) it.file else null }
                        .toSet()
                // Only Ready results let allowInstall become true.
                InstallState.PackageSuccess(info.info, info is InstallResult.Info.Ready)
            }
            is InstallResult.PackageError -> InstallState.PackageError(info.getMessage(getApplication<Application>()))
        }
        emit(result)
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            InstallState.PackageLoading,
        )

    /**
     * transformLatest cancels the counting loop on every state change. For example, 2.5 s of
     * InstallPreparing emits 0, 1, 2, then Installing restarts at 0. Any other state emits -1.
     */
    val installationTimer = state.transformLatest { state ->
        when (state) {
            is InstallState.InstallPreparing,
            is InstallState.InstallProgress,
            is InstallState.Installing,
            -> {
                var time = 0
                while (true) {
                    emit(time)
                    delay(1000)
                    time++
                }
            }
            else -> emit(-1)
        }
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), -1)

    /**
     * Arch is checked before dpi. With an ArchitectureSplit and a DensitySplit in the package and
     * neither selected, the result is MissingArch; selecting only the architecture split gives
     * MissingDpi.
     */
    val selectionError = combine(
        state,
        selections,
    ) { state, selection ->
        val info = when (state) {
            is InstallState.PackageSuccess -> state.info
            else -> null
        }
        // No error is reported for an empty selection or a single-package info.
        if (selection.isEmpty() || info !is MultiPackageInfo) return@combine null
        var hasArch = false
        var hasDpi = false
        info.files.forEach {
            if (it is ArchitectureSplit) hasArch = true
            if (it is DensitySplit) hasDpi = true
        }
        var archSelected = false
        var dpiSelected = false
        selection.forEach {
            if (it is ArchitectureSplit) archSelected = true
            if (it is DensitySplit) dpiSelected = true
        }
        if (hasArch && !archSelected) {
            SelectionError.MissingArch
        } else if (hasDpi && !dpiSelected) {
            SelectionError.MissingDpi
        } else {
            null
        }
    }

    /**
     * True only for a Ready success with no selection error. An empty selection counts as no error
     * here.
     */
    val allowInstall = combine(
        state,
        selectionError,
    ) { state, selectionError ->
        state is InstallState.PackageSuccess && state.isFullInfo && selectionError == null
    }

    /**
     * Each collector gets its own countdown, emitting 10 down to 1 once per second and completing
     * without emitting 0.
     */
    fun adCountdown() = flow {
        var secondsLeft = 10
        while (secondsLeft > 0) {
            emit(secondsLeft)
            delay(1000)
            secondsLeft -= 1
        }
    }
        .flowOn(Dispatchers.Default)

    /**
     * Non-null while an install runs, so install() will not start a second one.
     */
    private var installJob: Job? = null

    fun cancelInstall() {
        // Acts only when a job is held. It marks the install as aborted with both flags false.
        installJob?.run {
            cancel()
            mutableState.value = InstallState.InstallFailed(
                getApplication<Application>().getString(R.string.androidinstaller_error_code_INSTALL_FAILED_ABORTED),
                false,
                false,
            )
        }
    }

    /**
     * Clearing the job lets install() run again. Setting loading, which is neither terminal nor an
     * error, lets info updates flow into state again.
     */
    fun reset() {
        installJob?.cancel()
        installJob = null
        mutableState.value = InstallState.PackageLoading
        // Restarts the source transform, which emits null and then the newly resolved source.
        loadEvents.tryEmit(Unit)
    }

    fun install() {
        val source = installSource.value
        // Needs a resolved source and no running install.
        if (source == null || installJob != null) return
        installJob = source.install(
            getApplication<Application>(),
            selections.value.toList()
        )
            .onEach { event ->
                mutableState.value = when (event) {
                    is PackageInstallEvent.Success -> {
                        // The job is cleared on both success and failure so a later install can
                        // start.
                        installJob = null
                        // Expects installResult to still hold an Info. The cast throws if it holds
                        // anything else.
                        val appInfo = (installResult.value as InstallResult.Info).info
                        PostInstallTasks.onInstalled(getApplication<Application>())
                        InstallState.InstallSuccess(appInfo.packageName)
                    }

                    is PackageInstallEvent.Failure -> {
                        installJob = null
                        // The second flag is true only for an ObbCopyError with shouldRestart. The
                        // third is true for either session-start failure.
                        InstallState.InstallFailed(
                            event.getMessage(getApplication<Application>()),
                            event is PackageInstallEvent.Failure.ObbCopyError && event.shouldRestart,
                            event is PackageInstallEvent.Failure.RootSessionStartFailed ||
                                event is PackageInstallEvent.Failure.ShizukuSessionStartFailed,
                        )
                    }

                    is PackageInstallEvent.InstallingApp -> InstallState.Installing

                    is PackageInstallEvent.CopyingObb -> InstallState.InstallProgress(
                        event.progress,
                    )

                    is PackageInstallEvent.Started -> InstallState.InstallPreparing
                }
            }
            .launchIn(viewModelScope)
    }

    public override fun onCleared() {
        // Stops a running install when the ViewModel is cleared. With no job, nothing happens.
        cancelInstall()
    }
}
