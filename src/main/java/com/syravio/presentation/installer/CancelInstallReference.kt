/*
 * Exposes the view model's cancelInstall as a no-argument function value.
 */
package com.syravio.presentation.installer

private class CancelInstallReference(
    private val receiver: InstallerViewModel
) : Function0<kotlin.Unit> by receiver::cancelInstall
