package app.screens;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ads.AdsInitializer;

/** The ad coroutine launchOnMain starts on the main thread: it initialises the ads SDK. */
public final class MainLaunchTask extends p9.g_2 implements u9.p_2 {
    public final AdBaseActivity activity;

    public MainLaunchTask(AdBaseActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Object g(Object scope, Object completion) {
        return ((MainLaunchTask) m(scope, (Continuation) completion)).o(Unit.INSTANCE);
    }

    @Override
    public Continuation m(Object value, Continuation completion) {
        return new MainLaunchTask(activity, completion);
    }

    @Override
    public Object o(Object result) {
        r9.b_2.N(result);
        AdsInitializer.initialize(activity);
        return Unit.INSTANCE;
    }
}
