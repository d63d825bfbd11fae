/*
 * Declares a final subclass of SequenceIteratorBase with no members of its own.
 */
package sequence;

public final class SequenceIterator extends SequenceIteratorBase {
}
