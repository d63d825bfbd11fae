/*
 * Describes a continuation that can be resumed outright or resumed conditionally for a given
 * clause, can register a cancellation handle, and exposes its coroutine context.
 */
package selects;

import kotlin.coroutines.CoroutineContext;

import mb.i2_2;
import mb.m1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@i2_2
public interface ResumableContinuation<R> {
    void invokeOnCancellation(@NotNull m1_2 handle);

    void resume(@Nullable Object value);

    boolean tryResume(@NotNull Object clause, @Nullable Object value);

    @NotNull
    CoroutineContext getContext();
}
