package app.screens;

import androidx.emoji2.text.p_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Home's startup work on the main thread: the screen takes the app's settings as its prefs. */
public final class HomeStartupTask extends p9.g_2 implements u9.p_2 {
    public final AdBaseActivity activity;

    public HomeStartupTask(AdBaseActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Object g(Object scope, Object completion) {
        return ((HomeStartupTask) m(scope, (Continuation) completion)).o(Unit.INSTANCE);
    }

    @Override
    public Continuation m(Object value, Continuation completion) {
        return new HomeStartupTask(activity, completion);
    }

    @Override
    public Object o(Object result) {
        r9.b_2.N(result);
        activity.prefs = new p_2(activity).c();
        return Unit.INSTANCE;
    }
}
