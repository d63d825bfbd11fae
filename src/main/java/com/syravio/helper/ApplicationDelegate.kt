/*
 * Sets up the app process. At construction it registers itself as the context provider. In
 * onCreate it starts the libraries, begins the update check and applies the stored theme, then
 * keeps following theme changes. On Android P and later it also exempts three package installer
 * interfaces from hidden API checks.
 */
package com.syravio.helper

import android.app.Application
import android.os.Build

import com.google.firebase.analytics.FirebaseAnalytics

import app.config.ConfigurationStore
import app.helper.ContextHolder
import helper.InstallSource
import helper.ThemeSetter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.lsposed.hiddenapibypass.HiddenApiBypass

import provider.ProviderFactory
import registry.ProviderRegistry
import startup.StartupInitializer

class ApplicationDelegate : Application() {
    companion object {

        /**
         * With SupervisorJob, one failed child does not cancel its siblings. Nothing here cancels
         * this scope, so it lasts as long as the process.
         */
        val appScope: CoroutineScope = CoroutineScope(SupervisorJob())
    }

    init {
        // This is done in init, so the provider is in place before onCreate runs.
        ContextHolder.setContextProvider { this }
    }

    fun initLibraries() {
        StartupInitializer.initialize(this)
        FirebaseAnalytics.getInstance(this)

        ConfigurationStore.initialize(this)

        // The !! throws if the factory has no instance while the app comes from Google Play.
        if (InstallSource.isFromPlayStore())
            ProviderRegistry.getInstance().install(ProviderFactory.getInstance()!!)
    }

    override fun onCreate() {
        super.onCreate()

        // This must come first, because checkForUpdates and the theme calls below read
        // ConfigurationStore, which is initialized here.
        initLibraries()

        UpdateHelper.checkForUpdates()

        // The current theme is applied at once, and the flow below handles any later changes.
        ThemeSetter.setAppTheme(ConfigurationStore.theme.get())

        // flowOn is placed after onEach, so setAppTheme runs on the main thread even though
        // appScope sets no dispatcher.
        ConfigurationStore.theme.flow
            .onEach(ThemeSetter::setAppTheme)
            .flowOn(Dispatchers.Main)
            .launchIn(appScope)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            HiddenApiBypass.addHiddenApiExemptions(
                "Landroid/content/pm/IPackageInstaller",
                "Landroid/content/pm/IPackageManager",
                "Landroid/content/pm/PackageInstaller"
            )
        }
    }
}
