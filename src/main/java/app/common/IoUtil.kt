/*
 * Shares a logger and detects AssertionErrors caused by failed getsockname calls.
 */
package app.common

import java.util.logging.Logger

internal val logger = Logger.getLogger("okio.Okio")

internal fun AssertionError.isGetsocknameError(): Boolean {
    return cause != null && message?.contains("getsockname failed") ?: false
}
