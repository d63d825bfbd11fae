package testing

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText

/**
 * Waits until [condition] holds, idling the main looper between checks, so work that hops from a
 * background dispatcher back to the main thread gets to run.
 */
fun ComposeTestRule.settleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        waitForIdle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "Condition still not satisfied after $timeoutMillis ms" }
        Thread.sleep(20)
    }
}

fun ComposeTestRule.settleUntilShown(text: String, substring: Boolean = false) =
    settleUntil { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.settleUntilGone(text: String) =
    settleUntil { onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

/** A clickable shown by an icon alone: no text and no content description. */
val unlabelled = androidx.compose.ui.test.SemanticsMatcher("has no label") {
    androidx.compose.ui.semantics.SemanticsProperties.Text !in it.config &&
        androidx.compose.ui.semantics.SemanticsProperties.ContentDescription !in it.config
} and androidx.compose.ui.test.hasClickAction()
