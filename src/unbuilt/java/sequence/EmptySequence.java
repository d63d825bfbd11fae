/*
 * Represents a sequence with no elements as one shared instance; drop and take ignore their count
 * and return that same instance.
 */
package sequence;

import java.util.Iterator;

public final class EmptySequence implements Sequence, IndexedSequence {
    @ke.l_2
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    @ke.l_2
    public Iterator iterator() {
        return u9.t0_2.p;
    }

    @Override
    @ke.l_2
    public EmptySequence drop(int i) {
        return INSTANCE;
    }

    @Override
    @ke.l_2
    public EmptySequence take(int i) {
        return INSTANCE;
    }
}
