/*
 * Key handler that, while the given state is true, consumes a right-arrow key and asks the
 * requester to move focus into its children.
 */
package explorer

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

private fun isFocusRightEnabled(enabled: State<Boolean>) = enabled.value

class RightArrowFocusHandler(
    private val requester: FocusRequester,
    private val enabled: State<Boolean>,
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // The state is read on every key event, so changing it takes effect without building a new
        // handler.
        if(event.key == Key.DirectionRight && isFocusRightEnabled(enabled)) {
            requester.requestFocus(FocusDirection.Enter)
            return true
        }
        return false
    }
}
