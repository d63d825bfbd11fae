/*
 * Models a package install as a closed set of events: OBB copy progress as a whole percent, three
 * markers that carry no data, and a Failure branch whose members each turn themselves into display
 * text given a Context. Failures come in two shapes. InstallError searches its raw status text for
 * Android installer failure code names. Each ResourceFailure subclass maps to one fixed string
 * resource. Because every level is sealed, a when over PackageInstallEvent or Failure can be
 * exhaustive without an else branch, and adding a member makes every such when fail to compile
 * until it handles the new case.
 */
package com.syravio.installer.source

import android.content.Context
import androidx.annotation.StringRes
import com.syravio.helper.prod.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import kotlin.jvm.JvmInline

sealed interface PackageInstallEvent {

    /**
     * As a value class, CopyingObb compares by progress alone, so CopyingObb(100) equals COMPLETE.
     * When held as a PackageInstallEvent it is boxed, because the interface type needs an object.
     */
    @JvmInline
    value class CopyingObb(
        val progress: Int
    ) : PackageInstallEvent {
        /**
         * START and COMPLETE are shared instances for the two ends of the range, and percentOf
         * returns COMPLETE rather than building a new 100.
         */
        companion object {
            val START: CopyingObb = CopyingObb(0)
            val COMPLETE: CopyingObb = CopyingObb(100)

            /**
             * Turns an amount copied so far into a percent, rounding down through integer
             * division. For example, done 250 of total 1000 gives 25 and 999 of 1000 gives 99, so
             * 100 appears only once done reaches total.
             */
            fun percentOf(done: Long, total: Long): CopyingObb {
                // Returning early when done reaches or passes total also covers total 0 with done
                // 0 or more, which would otherwise divide by zero. It also keeps an overshoot from
                // producing values above 100.
                if (done >= total) return COMPLETE
                // Multiplying before dividing keeps precision that done / total * 100 would lose
                // to truncation: 1 of 3 gives 33 rather than 0. The clamp maps a negative done to
                // 0.
                return CopyingObb((done * 100L / total).coerceIn(0L, 100L).toInt())
            }
        }
    }
    /**
     * The three markers below carry no data. As data objects, each has a single instance and
     * prints as its own name.
     */
    data object InstallingApp : PackageInstallEvent
    data object Success : PackageInstallEvent
    data object Started : PackageInstallEvent

    /**
     * Failure and every type nested in it are events too, so code handling PackageInstallEvent
     * receives failures alongside progress. Their text is reachable only through getMessage, which
     * needs a Context for resource lookup.
     */
    sealed interface Failure : PackageInstallEvent {
        /**
         * ResourceFailure members always return a string resource. InstallError may instead return
         * its raw text untranslated and log an analytics event.
         */
        fun getMessage(context: Context): String

    /**
     * Always shows the same OBB-copy message. shouldRestart is carried for whoever handles the
     * event and does not change the text. As a data class, two instances are equal when
     * shouldRestart matches.
     */
    data class ObbCopyError(
        val shouldRestart: Boolean
    ) : ResourceFailure(R.string.installer_error_unable_to_copy_obb)

    /**
     * Stores only the raw failure text, so no Context is needed to build the event. The message is
     * derived again on each getMessage call.
     */
    @JvmInline
    value class InstallError(
        val extraStatusMessage: String
    ) : Failure {

        override fun getMessage(context: Context): String {
            // Branches are tested top to bottom as substring matches, so the text may hold other
            // words around the code. For example, "INSTALL_FAILED_OLDER_SDK: Requires newer sdk
            // version" maps to the OLDER_SDK string. The first match wins, so a code contained in
            // a longer code must come after the longer one or exclude it, as the
            // duplicate-permission branch does.
            val messageRes: Int = when {
                extraStatusMessage.contains("INSTALL_FAILED_ALREADY_EXISTS") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_ALREADY_EXISTS
                extraStatusMessage.contains("INSTALL_FAILED_INVALID_APK") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_INVALID_APK
                extraStatusMessage.contains("INSTALL_FAILED_INVALID_URI") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_INVALID_URI
                extraStatusMessage.contains("INSTALL_FAILED_INSUFFICIENT_STORAGE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_INSUFFICIENT_STORAGE
                extraStatusMessage.contains("INSTALL_FAILED_DUPLICATE_PACKAGE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_DUPLICATE_PACKAGE
                extraStatusMessage.contains("INSTALL_FAILED_NO_SHARED_USER") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_NO_SHARED_USER
                extraStatusMessage.contains("INSTALL_FAILED_UPDATE_INCOMPATIBLE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_UPDATE_INCOMPATIBLE
                extraStatusMessage.contains("INSTALL_FAILED_SHARED_USER_INCOMPATIBLE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_SHARED_USER_INCOMPATIBLE
                extraStatusMessage.contains("INSTALL_FAILED_MISSING_SHARED_LIBRARY") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_MISSING_SHARED_LIBRARY
                extraStatusMessage.contains("INSTALL_FAILED_REPLACE_COULDNT_DELETE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_REPLACE_COULDNT_DELETE
                extraStatusMessage.contains("INSTALL_FAILED_DEXOPT") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_DEXOPT
                extraStatusMessage.contains("INSTALL_FAILED_OLDER_SDK") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_OLDER_SDK
                extraStatusMessage.contains("INSTALL_FAILED_CONFLICTING_PROVIDER") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_CONFLICTING_PROVIDER
                extraStatusMessage.contains("INSTALL_FAILED_NEWER_SDK") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_NEWER_SDK
                extraStatusMessage.contains("INSTALL_FAILED_TEST_ONLY") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_TEST_ONLY
                extraStatusMessage.contains("INSTALL_FAILED_CPU_ABI_INCOMPATIBLE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_CPU_ABI_INCOMPATIBLE
                extraStatusMessage.contains("INSTALL_FAILED_MISSING_FEATURE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_MISSING_FEATURE
                extraStatusMessage.contains("INSTALL_FAILED_CONTAINER_ERROR") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_CONTAINER_ERROR
                extraStatusMessage.contains("INSTALL_FAILED_INVALID_INSTALL_LOCATION") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_INVALID_INSTALL_LOCATION
                extraStatusMessage.contains("INSTALL_FAILED_MEDIA_UNAVAILABLE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_MEDIA_UNAVAILABLE
                extraStatusMessage.contains("INSTALL_FAILED_VERIFICATION_TIMEOUT") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_VERIFICATION_TIMEOUT
                extraStatusMessage.contains("INSTALL_FAILED_VERIFICATION_FAILURE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_VERIFICATION_FAILURE
                extraStatusMessage.contains("INSTALL_FAILED_PACKAGE_CHANGED") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_PACKAGE_CHANGED
                extraStatusMessage.contains("INSTALL_FAILED_UID_CHANGED") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_UID_CHANGED
                extraStatusMessage.contains("INSTALL_FAILED_VERSION_DOWNGRADE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_VERSION_DOWNGRADE
                extraStatusMessage.contains("INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_PERMISSION_MODEL_DOWNGRADE
                extraStatusMessage.contains("INSTALL_FAILED_SANDBOX_VERSION_DOWNGRADE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_SANDBOX_VERSION_DOWNGRADE
                // Either of these two codes yields the missing-split string.
                extraStatusMessage.contains("INSTALL_FAILED_MISSING_SPLIT") || extraStatusMessage.contains("INSTALL_FAILED_DEPRECATED_SDK_VERSION") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_MISSING_SPLIT

                extraStatusMessage.contains("INSTALL_PARSE_FAILED_NOT_APK") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_NOT_APK
                extraStatusMessage.contains("INSTALL_PARSE_FAILED_BAD_MANIFEST") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_BAD_MANIFEST
                extraStatusMessage.contains("INSTALL_PARSE_FAILED_UNEXPECTED_EXCEPTION") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_UNEXPECTED_EXCEPTION
                extraStatusMessage.contains("INSTALL_PARSE_FAILED_NO_CERTIFICATES") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_NO_CERTIFICATES
                extraStatusMessage.contains("INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES
                extraStatusMessage.contains("INSTALL_PARSE_FAILED_CERTIFICATE_ENCODING") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_CERTIFICATE_ENCODING
                extraStatusMessage.contains("INSTALL_PARSE_FAILED_BAD_PACKAGE_NAME") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_BAD_PACKAGE_NAME
                extraStatusMessage.contains("INSTALL_PARSE_FAILED_BAD_SHARED_USER_ID") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_BAD_SHARED_USER_ID
                extraStatusMessage.contains("INSTALL_PARSE_FAILED_MANIFEST_MALFORMED") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_MANIFEST_MALFORMED
                extraStatusMessage.contains("INSTALL_PARSE_FAILED_MANIFEST_EMPTY") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_MANIFEST_EMPTY
                extraStatusMessage.contains("INSTALL_FAILED_INTERNAL_ERROR") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_INTERNAL_ERROR
                extraStatusMessage.contains("INSTALL_FAILED_USER_RESTRICTED") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_USER_RESTRICTED
                // the permission group code contains this one, so it must not be caught here
                extraStatusMessage.contains("INSTALL_FAILED_DUPLICATE_PERMISSION") &&
                        !extraStatusMessage.contains("INSTALL_FAILED_DUPLICATE_PERMISSION_GROUP") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_DUPLICATE_PERMISSION
                extraStatusMessage.contains("INSTALL_FAILED_NO_MATCHING_ABIS") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_NO_MATCHING_ABIS
                extraStatusMessage.contains("INSTALL_FAILED_ABORTED") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_ABORTED

                extraStatusMessage.contains("INSTALL_FAILED_SESSION_INVALID") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_SESSION_INVALID
                extraStatusMessage.contains("INSTALL_FAILED_BAD_DEX_METADATA") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_BAD_DEX_METADATA
                extraStatusMessage.contains("INSTALL_FAILED_BAD_SIGNATURE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_BAD_SIGNATURE
                extraStatusMessage.contains("INSTALL_FAILED_OTHER_STAGED_SESSION_IN_PROGRESS") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_OTHER_STAGED_SESSION_IN_PROGRESS
                extraStatusMessage.contains("INSTALL_FAILED_MULTIPACKAGE_INCONSISTENCY") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_MULTIPACKAGE_INCONSISTENCY
                // Either of these two codes yields the wrong-installed-version string.
                extraStatusMessage.contains("INSTALL_FAILED_WRONG_INSTALLED_VERSION") ||
                        extraStatusMessage.contains("INSTALL_FAILED_PROCESS_NOT_DEFINED") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_WRONG_INSTALLED_VERSION
                extraStatusMessage.contains("INSTALL_PARSE_FAILED_RESOURCES_ARSC_COMPRESSED") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_RESOURCES_ARSC_COMPRESSED
                extraStatusMessage.contains("INSTALL_PARSE_FAILED_SKIPPED") ->
                    R.string.androidinstaller_error_code_INSTALL_PARSE_FAILED_SKIPPED
                // Text containing "INSTALL_FAILED_DUPLICATE_PERMISSION_GROUP" lands here only
                // because the earlier duplicate-permission branch rejects it.
                extraStatusMessage.contains("INSTALL_FAILED_DUPLICATE_PERMISSION_GROUP") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_DUPLICATE_PERMISSION_GROUP
                extraStatusMessage.contains("INSTALL_FAILED_BAD_PERMISSION_GROUP") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_BAD_PERMISSION_GROUP
                extraStatusMessage.contains("INSTALL_ACTIVATION_FAILED") ->
                    R.string.androidinstaller_error_code_INSTALL_ACTIVATION_FAILED
                extraStatusMessage.contains("INSTALL_FAILED_PRE_APPROVAL_NOT_AVAILABLE") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_PRE_APPROVAL_NOT_AVAILABLE
                extraStatusMessage.contains("INSTALL_FAILED_SHARED_LIBRARY_BAD_CERTIFICATE_DIGEST") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_SHARED_LIBRARY_BAD_CERTIFICATE_DIGEST
                extraStatusMessage.contains("INSTALL_FAILED_MULTI_ARCH_NOT_MATCH_ALL_NATIVE_ABIS") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_MULTI_ARCH_NOT_MATCH_ALL_NATIVE_ABIS
                extraStatusMessage.contains("INSTALL_FAILED_INSTANT_APP_INVALID") ->
                    R.string.androidinstaller_error_code_INSTALL_FAILED_INSTANT_APP_INVALID

                else -> {
                    // Unknown codes are reported and shown as they came from the installer
                    FirebaseAnalytics.getInstance(context)
                        .logEvent("installer_unhandled_error") {
                            // The raw text is sent as an analytics parameter. This happens on
                            // every call that falls through, so calling getMessage twice for one
                            // unknown error logs it twice.
                            param(
                                "extra_status_message",
                                extraStatusMessage
                            )
                        }
                    // Returning here skips the getString below, so unknown codes reach the user
                    // untranslated, exactly as received.
                    return extraStatusMessage
                }
            }

            // Reached only when a branch above assigned messageRes, so this lookup always uses one
            // of the mapped resources.
            return context.getString(messageRes)
        }

        /**
         * Gives the bare status text instead of the value-class default, which would wrap it in
         * the class and property names.
         */
        override fun toString(): String = extraStatusMessage

    }

    /**
     * Sealed, so its subclasses are only those declared in this file. Each passes one string
     * resource id, which stays private and is read only through getMessage.
     */
    sealed class ResourceFailure(
        @StringRes
        private val messageRes: Int
    ) : Failure {
        override fun getMessage(context: Context): String {
            // Resolved against the Context's resources at call time, so the text follows the
            // locale that is current when it is shown.
            return context.getString(messageRes)
        }
    }

    /**
     * Nonroot, root and Shizuku session start failures are separate objects with separate strings,
     * so a handler can tell which install path failed to open its session.
     */
    data object NonrootSessionStartFailed
        : ResourceFailure(
            messageRes = R.string.installer_error_nonroot_session_open_failed
        )

    data object RootSessionStartFailed
        : ResourceFailure(
            messageRes = R.string.installer_error_root_session_open_failed
        )

    data object ShizukuSessionStartFailed
        : ResourceFailure(
            messageRes = R.string.installer_error_shizuku_session_open_failed
        )

    data object ApkStreamFailed : ResourceFailure(
        messageRes = R.string.installer_error_apk_write_failed
    )

    /**
     * ConfirmationIntentNotFound and InstallerActivityNotFound show the same string. They remain
     * distinct objects, so code matching on them can still tell them apart.
     */
    data object ConfirmationIntentNotFound
        : ResourceFailure(
            messageRes = R.string.installer_error_system_intent_not_found
        )

    data object InternalError
        : ResourceFailure(
            messageRes = R.string.installer_error_internal
        )

    data object SessionFinishFailed
        : ResourceFailure(
            messageRes = R.string.installer_error_session_close_failed
        )

    data object InstallerActivityNotFound
        : ResourceFailure(
            messageRes = R.string.installer_error_system_intent_not_found
        )

    /**
     * FileNotFound is shown to the user with the decrypting-failure status string.
     */
    data object FileNotFound
        : ResourceFailure(
            messageRes = R.string.installer_status_decrypting_failure
        )

    /**
     * Shares its string with the INSTALL_FAILED_INSUFFICIENT_STORAGE branch of InstallError, so
     * both paths display the same text.
     */
    data object InsufficientStorage
        : ResourceFailure(
            messageRes = R.string.androidinstaller_error_code_INSTALL_FAILED_INSUFFICIENT_STORAGE
        )
    }
}
