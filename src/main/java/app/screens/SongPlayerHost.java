package app.screens;

import android.media.AudioManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Runs in the screen's lifecycle scope: the screen hosts the music stream the instruments and
 * songs play on, so its volume keys control that stream.
 */
public final class SongPlayerHost extends p9.g_2 implements u9.p_2 {
    public final AdBaseActivity activity;

    public SongPlayerHost(AdBaseActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Object g(Object scope, Object completion) {
        return ((SongPlayerHost) m(scope, (Continuation) completion)).o(Unit.INSTANCE);
    }

    @Override
    public Continuation m(Object value, Continuation completion) {
        return new SongPlayerHost(activity, completion);
    }

    @Override
    public Object o(Object result) {
        r9.b_2.N(result);
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        return Unit.INSTANCE;
    }
}
