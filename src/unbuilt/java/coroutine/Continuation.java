package coroutine;

import s9.l1;

/**
 * A continuation that is resumed with a value of type {@code T}.
 */
@l1(version = "1.3")
public interface Continuation<T> {
    /**
     * Returns the context of this continuation.
     */
    @ke.l_2
    CoroutineContext getContext();

    /**
     * Resumes execution with the given result.
     */
    public void resumeWith(@ke.l_2 Object result);

}
