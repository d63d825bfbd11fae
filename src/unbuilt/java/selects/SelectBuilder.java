/*
 * Declares how a select expression registers clauses, each paired with a suspending block that
 * receives the clause's result. Clauses can come with or without an argument, there is a default
 * clause, and there is a deprecated millisecond timeout. DefaultImpls holds static bodies for the
 * defaulted members, so an implementation can forward to them instead of writing its own.
 */
package selects;

import kotlin.ReplaceWith;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mb.a2_2;

import org.jetbrains.annotations.NotNull;

public interface SelectBuilder<R> {
    <Q> void onClause(@NotNull SelectClause1<? extends Q> clause, @NotNull Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);

    <P, Q> void onClauseWithArgument(@NotNull SelectClause2<? super P, ? extends Q> clause, P argument, @NotNull Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);

    /**
     * Deprecated at ERROR level, so callers are sent to the onTimeout extension; the DefaultImpls
     * body below still routes through SelectTimeoutKt.
     */
    @kotlin.Deprecated(level = kotlin.DeprecationLevel.ERROR, message = "Replaced with the same extension function", replaceWith = @ReplaceWith(expression = "onTimeout", imports = {"kotlinx.coroutines.selects.onTimeout"}))
    @ja.i
    @a2_2
    void onTimeoutMillis(long timeMillis, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block);

    <P, Q> void onClauseWithoutArgument(@NotNull SelectClause2<? super P, ? extends Q> clause, @NotNull Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block);

    void onDefaultClause(@NotNull SelectOnDefault clause, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block);

    final class DefaultImpls {
        // Passes null as the clause argument
        public static <R, P, Q> void onClauseWithoutArgument(@NotNull SelectBuilder<? super R> selectBuilder, @NotNull SelectClause2<? super P, ? extends Q> clause, @NotNull Function2<? super Q, ? super Continuation<? super R>, ? extends Object> block) {
            // A clause with no argument is registered as one whose argument is null, so
            // onClauseWithArgument serves both forms and its P must tolerate null.
            selectBuilder.onClauseWithArgument(clause, null, block);
        }

        @a2_2
        @kotlin.Deprecated(level = kotlin.DeprecationLevel.ERROR, message = "Replaced with the same extension function", replaceWith = @ReplaceWith(expression = "onTimeout", imports = {"kotlinx.coroutines.selects.onTimeout"}))
        @ja.i
        public static <R> void onTimeoutMillis(@NotNull SelectBuilder<? super R> selectBuilder, long timeMillis, @NotNull Function1<? super Continuation<? super R>, ? extends Object> block) {
            // The timeout becomes a default clause built in SelectTimeoutKt, so this method adds
            // no timing logic of its own.
            SelectTimeoutKt.selectOnTimeout(selectBuilder, timeMillis, block);
        }
    }
}
