/*
 * Serves as a DisposableEffect result that removes the given lifecycle observer from its owner's
 * lifecycle when the effect is disposed.
 */
package widget

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposer(
    private val owner: LifecycleOwner, private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() = owner.lifecycle.removeObserver(observer)
}
