package sequence;

import coroutine.Continuation;

import java.util.Collection;
import java.util.Iterator;

import s9.l1;
import s9.u2_2;

/**
 * Scope that yields values into a sequence being built.
 */
@l1(version = "1.3")
@coroutine.BinaryCompatMarker
public abstract class YieldCollector<T> {
    /**
     * Yields a single value.
     */
    @ke.m
    public abstract Object yieldValue(T yieldedValue, @ke.l_2 Continuation<? super u2_2> continuation);

    /**
     * Yields all elements of the given sequence. Returns the suspension marker when suspended.
     */
    @ke.m
    public final Object yieldAllSequence(@ke.l_2 Sequence<? extends T> sequence, @ke.l_2 Continuation<? super u2_2> continuation) {
        Iterator<? extends T> iterator = sequence.iterator();
        Object yieldAllIterator = yieldAllIterator(iterator, continuation);
        // Pass the suspension marker through unchanged so the caller suspends; any other result
        // means every element was yielded.
        return yieldAllIterator == fa.d.l() ? yieldAllIterator : u2_2.a;
    }

    /**
     * Yields all elements of the given iterable; an empty collection yields nothing.
     * Returns the suspension marker when suspended.
     */
    @ke.m
    public final Object yieldAllIterable(@ke.l_2 Iterable<? extends T> iterable, @ke.l_2 Continuation<? super u2_2> continuation) {
        // Only a Collection can be checked for emptiness without iterating; other iterables always
        // reach yieldAllIterator, even when empty.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return u2_2.a;
        }
        Object yieldAllIterator = yieldAllIterator(iterable.iterator(), continuation);
        return yieldAllIterator == fa.d.l() ? yieldAllIterator : u2_2.a;
    }

    /**
     * Yields all elements remaining in the given iterator.
     */
    @ke.m
    public abstract Object yieldAllIterator(@ke.l_2 Iterator<? extends T> iterator, @ke.l_2 Continuation<? super u2_2> continuation);

}
