package r9;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlin's Result check and kotlinx-coroutines' launch under the short names the code calls. */
public final class b_2 {
    /** The open song sheet (db.SongSheetFragment) whose stop icon the widget hides; null when none. */
    public static Object a;

    private b_2() {
    }

    /** Result.throwOnFailure: rethrows the failure a resumed coroutine was handed. */
    public static void N(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * launch(scope, context, start, block) with Kotlin's default-argument mask: bit 1 leaves the
     * context at its default, bit 2 the start mode.
     */
    public static Job C(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
