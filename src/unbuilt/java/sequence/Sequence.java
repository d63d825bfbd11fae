package sequence;

import java.util.Iterator;

/**
 * Only an iterator is required to implement a sequence.
 */
public interface Sequence<T> {
    /**
     * Returns an iterator over elements of the sequence.
     */
    @ke.l_2
    Iterator<T> iterator();
}
