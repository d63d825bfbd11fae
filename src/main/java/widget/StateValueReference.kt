/*
 * Lets a State serve as a read-only delegated property that yields its current value on each read.
 */
package widget

import androidx.compose.runtime.State

import kotlin.reflect.KProperty

internal class StateValueReference(private val receiver: State<*>) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = receiver.value
}
