/*
 * Exposes, as function objects, what a select clause supplies. These are a function to register
 * with a continuation, a function to process a raw result, and an optional factory for
 * cancellation handlers. It also exposes a result object.
 */
package selects;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import mb.i2_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@i2_2
public interface SelectInstance {
    @Nullable
    Function3<ResumableContinuation<?>, Object, Object, Function3<Throwable, Object, CoroutineContext, Unit>> cancellationFunction();

    @NotNull
    Function3<Object, Object, Object, Object> processFunction();

    @NotNull
    Object result();

    @NotNull
    Function3<Object, ResumableContinuation<?>, Object, Unit> registrationFunction();
}
