/*
 * Extends Sequence with drop and take, each taking an int count.
 */
package sequence;

public interface IndexedSequence<T> extends Sequence<T> {
    @ke.l_2
    Sequence<T> drop(int i);

    @ke.l_2
    Sequence<T> take(int i);
}
