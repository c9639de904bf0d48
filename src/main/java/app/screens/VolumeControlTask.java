package app.screens;

import android.media.AudioManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Runs in the screen's lifecycle scope: the screen hosts the music stream the instruments and
 * songs play on, so its volume keys control that stream.
 */
public final class VolumeControlTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdBaseActivity activity;

    public VolumeControlTask(AdBaseActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((VolumeControlTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new VolumeControlTask(activity, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        return Unit.INSTANCE;
    }
}
