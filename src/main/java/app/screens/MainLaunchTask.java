/*
 * A coroutine body that hands the screen to AdsInitializer.initialize. invoke builds a new
 * instance bound to the same screen through create and runs its body straight away. The body has
 * no suspension point, so it completes within that call and returns Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import ads.AdsInitializer;

/** The ad coroutine launchOnMain starts on the main thread: it initialises the ads SDK. */
public final class MainLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdBaseActivity activity;

    public MainLaunchTask(AdBaseActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MainLaunchTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new MainLaunchTask(activity, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, and the SDK is then not initialised.
        ResultKt.throwOnFailure(result);
        AdsInitializer.initialize(activity);
        return Unit.INSTANCE;
    }
}
