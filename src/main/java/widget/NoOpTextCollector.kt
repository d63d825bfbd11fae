/*
 * Collects a flow of character sequences and discards every emitted value.
 */
package widget

import kotlinx.coroutines.flow.FlowCollector

internal object NoOpTextCollector : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) = Unit
}
