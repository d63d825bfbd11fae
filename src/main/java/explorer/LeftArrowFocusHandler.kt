/*
 * Key handler that, while the given state is true, consumes a left-arrow key and asks the
 * requester to move focus out of its group.
 */
package explorer

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

private fun isFocusLeftEnabled(enabled: State<Boolean>) = enabled.value

class LeftArrowFocusHandler(
    private val requester: FocusRequester,
    private val enabled: State<Boolean>,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Other keys, or a false state, return false, so the event is left unconsumed for other
        // handlers.
        if(event.key == Key.DirectionLeft && isFocusLeftEnabled(enabled)) {
            requester.requestFocus(FocusDirection.Exit)
            return true
        }
        return false
    }
}
