/*
 * Combines ResumableContinuation with b4_2 and adds no members of its own.
 */
package selects;

import mb.b4_2;

public interface SelectContinuation<R> extends ResumableContinuation<R>, b4_2 {
}
