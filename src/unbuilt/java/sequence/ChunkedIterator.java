/*
 * Declares a final subclass of ChunkedIteratorBase with no members of its own.
 */
package sequence;

public final class ChunkedIterator extends ChunkedIteratorBase {
}
