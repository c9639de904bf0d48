package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * lifecycle-runtime-ktx's register step for a LifecycleCoroutineScopeImpl: observes the lifecycle
 * while it is at least initialized, else cancels the scope.
 */
public final class o_2 extends p9.g_2 implements u9.p_2 {
    public final LifecycleCoroutineScopeImpl scope;

    public o_2(LifecycleCoroutineScopeImpl scope, Continuation completion) {
        super(2, completion);
        this.scope = scope;
    }

    @Override
    public Object g(Object receiver, Object completion) {
        return ((o_2) m(receiver, (Continuation) completion)).o(Unit.INSTANCE);
    }

    @Override
    public Continuation m(Object value, Continuation completion) {
        return new o_2(scope, completion);
    }

    @Override
    public Object o(Object result) {
        r9.b_2.N(result);
        Lifecycle lifecycle = scope.getLifecycle$lifecycle_runtime_ktx_release();
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            lifecycle.addObserver(scope);
        } else {
            kotlinx.coroutines.JobKt.cancel(scope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
