/*
 * Turns a timeout into a default select clause. selectOnTimeout wraps the millisecond value in a
 * TimeoutClause and registers that clause with the given block. selectOnTimeoutDuration converts
 * its long duration first and then delegates to selectOnTimeout.
 */
package selects;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import mb.a2_2;
import mb.c1_2;

import org.jetbrains.annotations.NotNull;

public final class SelectTimeoutKt {
    @a2_2
    public static final <R> void selectOnTimeout(@NotNull SelectBuilder<? super R> selectBuilder, long timeMillis, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        // A fresh TimeoutClause is built on every call, so each registration carries its own time
        // value.
        selectBuilder.onDefaultClause(new TimeoutClause(timeMillis).getSelectClause(), block);
    }

    @a2_2
    public static final <R> void selectOnTimeoutDuration(@NotNull SelectBuilder<? super R> selectBuilder, long duration, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        // Converts the duration before delegating to the millisecond variant
        selectOnTimeout(selectBuilder, c1_2.e(duration), block);
    }
}
