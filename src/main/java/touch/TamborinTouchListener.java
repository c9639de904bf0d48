package touch;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import shaker.kecrekan.instrument.MainActivity;
import shaker.kecrekan.instrument.R;

import bindings.MainBinding;

import util.Checks;

/**
 * Touch handler of the instrument screen's tamborin. Kind 1 selects the tamborin the way
 * InstrumentTouchListener selects the others: highlight, image, tambourine1 and the hint.
 */
public final class TamborinTouchListener implements View.OnTouchListener {
    // 1: tamborin selection
    public final int kind;
    public final MainActivity activity;

    public TamborinTouchListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /** Only a press (or a null event) selects; the rest of the touch is consumed unchanged. */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MainActivity activity = this.activity;
        // Kind 1 is the only kind created.
        if (motionEvent != null && motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        // A failure is logged and the touch is still consumed, as for the other instruments.
        try {
            MainBinding binding = activity.binding;
            if (binding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            activity.setBackgroundGradient(true, binding.tamborin);
            activity.setBackgroundGradient(false, binding.kastanyet);
            activity.setBackgroundGradient(false, binding.cabasa);
            activity.setBackgroundGradient(false, binding.bells);
            activity.setBackgroundGradient(false, binding.maracas);
            binding.ivImage.setImageResource(R.drawable.tamborin);
            SoundPool soundPool = activity.soundPool;
            Checks.checkNotNull(soundPool);
            soundPool.unload(activity.soundId);
            activity.soundId = soundPool.load(activity, R.raw.tambourine1, 1);
            activity.setInstrumentHint("Tamborin");
        } catch (Exception e) {
            activity.logResponse(String.valueOf(e.getMessage()));
        }
        return true;
    }
}
