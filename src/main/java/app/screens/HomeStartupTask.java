/*
 * A coroutine body that, when run, replaces the screen's prefs with the preferences of a
 * PreferenceStore built on the screen. invoke makes a fresh instance through create and runs its
 * body at once. The body has no suspension point, so it always finishes within that call and
 * returns Unit.
 */
package app.screens;

import settings.PreferenceStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/** Home's startup work on the main thread: the screen takes the app's settings as its prefs. */
public final class HomeStartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdBaseActivity activity;

    public HomeStartupTask(AdBaseActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((HomeStartupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new HomeStartupTask(activity, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A coroutine resumed with a failure rethrows it here, before prefs is touched.
        ResultKt.throwOnFailure(result);
        activity.prefs = new PreferenceStore(activity).preferences();
        return Unit.INSTANCE;
    }
}
