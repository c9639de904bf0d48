package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * lifecycle-runtime-ktx's register step for a LifecycleCoroutineScopeImpl: observes the lifecycle
 * while it is at least initialized, else cancels the scope.
 */
public final class o_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleCoroutineScopeImpl scope;

    public o_2(LifecycleCoroutineScopeImpl scope, Continuation completion) {
        super(2, completion);
        this.scope = scope;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((o_2) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new o_2(scope, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Lifecycle lifecycle = scope.getLifecycle$lifecycle_runtime_ktx_release();
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            lifecycle.addObserver(scope);
        } else {
            kotlinx.coroutines.JobKt.cancel(scope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
