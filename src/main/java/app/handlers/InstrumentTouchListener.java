/*
 * Touch handler for the instrument screen: kinds 0 to 3 select kastanyet, cabasa, bells or
 * maracas, and any other kind plays the selected sound. A selection animates the touched image and
 * passes true to MainActivity.setBackgroundGradient for that instrument and false for the other
 * four. It then shows the instrument's drawable in ivImage, swaps the SoundPool sample whose id is
 * kept in MainActivity.soundId, and sets the hint text. The play kind reads that same soundId, so
 * a selection must come first for playback to have a sample. Every case acts only on ACTION_DOWN
 * or a null event and returns true.
 */
package app.handlers;

import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import shaker.kecrekan.instrument.MainActivity;
import shaker.kecrekan.instrument.R;

import bindings.MainBinding;

import util.Checks;

public final class InstrumentTouchListener implements View.OnTouchListener {
    // 0 kastanyet, 1 cabasa, 2 bells, 3 maracas; otherwise plays the selected sound
    public final int kind;
    /**
     * Its binding, soundPool and soundId fields are read on each touch, and soundId is written by
     * the selection cases, so this listener shares that state with the activity and with any other
     * code reading those fields.
     */
    public final MainActivity activity;
    /**
     * Started on each press. Cases 0 to 3 run it on the instrument they choose, and the default
     * case runs it on ivImage.
     */
    public final Animation animation;

    /**
     * One class serves every kind; the animation passed here is started on whichever image the
     * kind targets, so one Animation object can be given to several listeners.
     */
    public InstrumentTouchListener(MainActivity activity, Animation animation, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.animation = animation;
    }

    /**
     * Runs on the UI thread for each touch event on the view it is attached to. The view argument
     * is ignored; the target views come from the activity's binding.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        Animation animation = this.animation;
        // The kind fixed at construction picks the branch on every event; a new instrument needs
        // its own case, since any unlisted value falls to the play branch.
        switch (kind) {
            case 0: {
                Checks.checkParameter(activity, "this$0");
                // Only the press starts a selection; move and up events return true at once,
                // otherwise every move event would reload the sample. A null event is handled like
                // a press.
                if (motionEvent != null && motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return true;
                }
                // Every step from the animation to the hint sits in one try, so an exception in
                // any step stops the rest of the selection and is logged instead of leaving
                // onTouch.
                try {
                    MainBinding binding = activity.binding;
                    // The binding is read from the activity field again before each view it
                    // touches, and every read has its own null check leading to the
                    // not-initialized path.
                    if (binding != null) {
                        ((ImageView) binding.kastanyet).startAnimation(animation);
                        MainBinding tamborinBinding = activity.binding;
                        if (tamborinBinding != null) {
                            ImageView tamborin = (ImageView) tamborinBinding.tamborin;
                            Checks.checkExpression(tamborin, "tamborin");
                            // All five instrument images are set in the fixed order tamborin,
                            // kastanyet, cabasa, bells, maracas, and only the image this case
                            // selects gets true. No case in this listener passes true for
                            // tamborin.
                            activity.setBackgroundGradient(false, tamborin);
                            MainBinding kastanyetBinding = activity.binding;
                            if (kastanyetBinding != null) {
                                ImageView kastanyet = (ImageView) kastanyetBinding.kastanyet;
                                Checks.checkExpression(kastanyet, "kastanyet");
                                // Kastanyet is the selection for kind 0, so it is the single image
                                // given true.
                                activity.setBackgroundGradient(true, kastanyet);
                                MainBinding cabasaBinding = activity.binding;
                                if (cabasaBinding != null) {
                                    ImageView cabasa = (ImageView) cabasaBinding.cabasa;
                                    Checks.checkExpression(cabasa, "cabasa");
                                    activity.setBackgroundGradient(false, cabasa);
                                    MainBinding bellsBinding = activity.binding;
                                    if (bellsBinding != null) {
                                        ImageView bells = (ImageView) bellsBinding.bells;
                                        Checks.checkExpression(bells, "bells");
                                        activity.setBackgroundGradient(false, bells);
                                        MainBinding maracasBinding = activity.binding;
                                        if (maracasBinding != null) {
                                            ImageView maracas = (ImageView) maracasBinding.maracas;
                                            Checks.checkExpression(maracas, "maracas");
                                            // Once this call returns, only the kastanyet image of
                                            // the five has been given true.
                                            activity.setBackgroundGradient(false, maracas);
                                            MainBinding displayBinding = activity.binding;
                                            // ivImage shows the selected instrument's drawable and
                                            // is also the view the play branch animates.
                                            if (displayBinding != null) {
                                                ((ImageView) displayBinding.ivImage).setImageResource(R.drawable.kastanyet);
                                                // Unlike the play branch, which skips a null pool,
                                                // this branch passes it to checkNotNull inside the
                                                // try. Any exception raised there is logged before
                                                // the old sample is unloaded, so that sample stays
                                                // loaded.
                                                SoundPool soundPool = activity.soundPool;
                                                Checks.checkNotNull(soundPool);
                                                // SoundPool.load is asynchronous. The returned id is
                                                // stored at once, but play may be silent until
                                                // loading finishes. Each selection unloads the
                                                // earlier sample and loads again.
                                                soundPool.unload(activity.soundId);
                                                // The third argument is the priority parameter of
                                                // SoundPool.load. For kastanyet the sample is
                                                // R.raw.agogo1, and the returned id replaces
                                                // soundId, which the play branch passes to
                                                // SoundPool.play.
                                                activity.soundId = soundPool.load(activity, R.raw.agogo1, 1);
                                                // The hint is set last, so it only changes once the
                                                // image and sample have been swapped without an
                                                // exception.
                                                activity.setInstrumentHint("Kastanyet");
                                            } else {
                                                // If throwUninitialized returns instead of throwing,
                                                // throw null raises a NullPointerException. Being
                                                // inside the try, it is caught below and logged like
                                                // any other failure.
                                                Checks.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null", so logResponse
                    // always gets a non-null string.
                    activity.logResponse(String.valueOf(e.getMessage()));
                }
                // Returning true consumes the press, so the view's own touch handling, such as
                // click listeners, does not run for it, even when the selection failed.
                return true;
            }
            case 1: {
                // Cabasa selection: the same steps as kind 0, with cabasa animated and
                // highlighted, the cabasa drawable shown and R.raw.cabasa1 loaded.
                Checks.checkParameter(activity, "this$0");
                if (motionEvent != null && motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return true;
                }
                try {
                    MainBinding binding = activity.binding;
                    if (binding != null) {
                        ((ImageView) binding.cabasa).startAnimation(animation);
                        // As in kind 0, the gradient reset comes after the animation has started,
                        // so the touched image still animates if a later step fails.
                        MainBinding tamborinBinding = activity.binding;
                        if (tamborinBinding != null) {
                            ImageView tamborin = (ImageView) tamborinBinding.tamborin;
                            Checks.checkExpression(tamborin, "tamborin");
                            activity.setBackgroundGradient(false, tamborin);
                            MainBinding kastanyetBinding = activity.binding;
                            if (kastanyetBinding != null) {
                                ImageView kastanyet = (ImageView) kastanyetBinding.kastanyet;
                                Checks.checkExpression(kastanyet, "kastanyet");
                                activity.setBackgroundGradient(false, kastanyet);
                                MainBinding cabasaBinding = activity.binding;
                                if (cabasaBinding != null) {
                                    ImageView cabasa = (ImageView) cabasaBinding.cabasa;
                                    Checks.checkExpression(cabasa, "cabasa");
                                    // Worked case for kind 1: the calls pass false, false, true,
                                    // false, false to tamborin, kastanyet, cabasa, bells and
                                    // maracas, leaving cabasa the only image given true.
                                    activity.setBackgroundGradient(true, cabasa);
                                    MainBinding bellsBinding = activity.binding;
                                    if (bellsBinding != null) {
                                        ImageView bells = (ImageView) bellsBinding.bells;
                                        Checks.checkExpression(bells, "bells");
                                        activity.setBackgroundGradient(false, bells);
                                        MainBinding maracasBinding = activity.binding;
                                        if (maracasBinding != null) {
                                            ImageView maracas = (ImageView) maracasBinding.maracas;
                                            Checks.checkExpression(maracas, "maracas");
                                            activity.setBackgroundGradient(false, maracas);
                                            MainBinding displayBinding = activity.binding;
                                            if (displayBinding != null) {
                                                ((ImageView) displayBinding.ivImage).setImageResource(R.drawable.cabasa);
                                                SoundPool soundPool = activity.soundPool;
                                                Checks.checkNotNull(soundPool);
                                                // The previous selection's sample is freed before
                                                // the new load, so repeated selections do not pile
                                                // up samples in the pool.
                                                soundPool.unload(activity.soundId);
                                                activity.soundId = soundPool.load(activity, R.raw.cabasa1, 1);
                                                activity.setInstrumentHint("Cabasa");
                                            } else {
                                                Checks.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    // A failure part-way leaves the earlier steps done, for example the animation
                    // and some gradients, while the later ones are skipped.
                    activity.logResponse(String.valueOf(e.getMessage()));
                }
                return true;
            }
            case 2: {
                // Bells selection: like kind 0, but bells gets the highlight and the bells
                // drawable, and the sample loaded is R.raw.triangle1.
                Checks.checkParameter(activity, "this$0");
                if (motionEvent != null && motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return true;
                }
                try {
                    MainBinding binding = activity.binding;
                    if (binding != null) {
                        ((ImageView) binding.bells).startAnimation(animation);
                        MainBinding tamborinBinding = activity.binding;
                        if (tamborinBinding != null) {
                            ImageView tamborin = (ImageView) tamborinBinding.tamborin;
                            Checks.checkExpression(tamborin, "tamborin");
                            activity.setBackgroundGradient(false, tamborin);
                            MainBinding kastanyetBinding = activity.binding;
                            if (kastanyetBinding != null) {
                                ImageView kastanyet = (ImageView) kastanyetBinding.kastanyet;
                                Checks.checkExpression(kastanyet, "kastanyet");
                                activity.setBackgroundGradient(false, kastanyet);
                                MainBinding cabasaBinding = activity.binding;
                                if (cabasaBinding != null) {
                                    ImageView cabasa = (ImageView) cabasaBinding.cabasa;
                                    Checks.checkExpression(cabasa, "cabasa");
                                    activity.setBackgroundGradient(false, cabasa);
                                    MainBinding bellsBinding = activity.binding;
                                    if (bellsBinding != null) {
                                        ImageView bells = (ImageView) bellsBinding.bells;
                                        Checks.checkExpression(bells, "bells");
                                        // Bells is the fourth call in the reset order and the only
                                        // true one for kind 2.
                                        activity.setBackgroundGradient(true, bells);
                                        MainBinding maracasBinding = activity.binding;
                                        if (maracasBinding != null) {
                                            ImageView maracas = (ImageView) maracasBinding.maracas;
                                            Checks.checkExpression(maracas, "maracas");
                                            activity.setBackgroundGradient(false, maracas);
                                            MainBinding displayBinding = activity.binding;
                                            if (displayBinding != null) {
                                                ((ImageView) displayBinding.ivImage).setImageResource(R.drawable.bells);
                                                SoundPool soundPool = activity.soundPool;
                                                Checks.checkNotNull(soundPool);
                                                soundPool.unload(activity.soundId);
                                                // Until the next selection, soundId names the
                                                // triangle1 sample, which the play branch plays on
                                                // each press it handles.
                                                activity.soundId = soundPool.load(activity, R.raw.triangle1, 1);
                                                activity.setInstrumentHint("Bells");
                                            } else {
                                                Checks.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    activity.logResponse(String.valueOf(e.getMessage()));
                }
                return true;
            }
            case 3: {
                // Maracas selection: the same steps as the other selections, plus an interstitial
                // ad call right after the touch animation starts.
                Checks.checkParameter(activity, "this$0");
                if (motionEvent != null && motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return true;
                }
                try {
                    MainBinding binding = activity.binding;
                    if (binding != null) {
                        ((ImageView) binding.maracas).startAnimation(animation);
                        // The ad call comes before any highlight or sound change and inside the
                        // try, so if it throws, the whole maracas selection is skipped and only a
                        // log entry remains.
                        activity.showInterstitialAd();
                        MainBinding tamborinBinding = activity.binding;
                        if (tamborinBinding != null) {
                            ImageView tamborin = (ImageView) tamborinBinding.tamborin;
                            Checks.checkExpression(tamborin, "tamborin");
                            activity.setBackgroundGradient(false, tamborin);
                            MainBinding kastanyetBinding = activity.binding;
                            if (kastanyetBinding != null) {
                                ImageView kastanyet = (ImageView) kastanyetBinding.kastanyet;
                                Checks.checkExpression(kastanyet, "kastanyet");
                                activity.setBackgroundGradient(false, kastanyet);
                                MainBinding cabasaBinding = activity.binding;
                                if (cabasaBinding != null) {
                                    ImageView cabasa = (ImageView) cabasaBinding.cabasa;
                                    Checks.checkExpression(cabasa, "cabasa");
                                    activity.setBackgroundGradient(false, cabasa);
                                    MainBinding bellsBinding = activity.binding;
                                    if (bellsBinding != null) {
                                        ImageView bells = (ImageView) bellsBinding.bells;
                                        Checks.checkExpression(bells, "bells");
                                        activity.setBackgroundGradient(false, bells);
                                        MainBinding maracasBinding = activity.binding;
                                        if (maracasBinding != null) {
                                            ImageView maracas = (ImageView) maracasBinding.maracas;
                                            Checks.checkExpression(maracas, "maracas");
                                            // Maracas, last in the reset order, is the one image
                                            // given true for kind 3.
                                            activity.setBackgroundGradient(true, maracas);
                                            MainBinding displayBinding = activity.binding;
                                            if (displayBinding != null) {
                                                ((ImageView) displayBinding.ivImage).setImageResource(R.drawable.maracas);
                                                SoundPool soundPool = activity.soundPool;
                                                Checks.checkNotNull(soundPool);
                                                soundPool.unload(activity.soundId);
                                                // Loads R.raw.maracas1 in place of the previous
                                                // sample; the hint then reads Maracas.
                                                activity.soundId = soundPool.load(activity, R.raw.maracas1, 1);
                                                activity.setInstrumentHint("Maracas");
                                            } else {
                                                Checks.throwUninitialized("binding");
                                                throw null;
                                            }
                                        } else {
                                            Checks.throwUninitialized("binding");
                                            throw null;
                                        }
                                    } else {
                                        Checks.throwUninitialized("binding");
                                        throw null;
                                    }
                                } else {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                } catch (Exception e) {
                    activity.logResponse(String.valueOf(e.getMessage()));
                }
                return true;
            }
            default: {
                // Play branch: no selection happens here; it animates ivImage and plays whatever
                // sample soundId names at that moment.
                Checks.checkParameter(activity, "this$0");
                // The inverse of the guard in the selection cases: a null event or ACTION_DOWN
                // plays, and anything else goes straight to return true.
                if (motionEvent == null || motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    MainBinding binding = activity.binding;
                    // Unlike the selection cases there is no try here, so a missing binding is not
                    // logged and the exception leaves onTouch.
                    if (binding != null) {
                        ((ImageView) binding.ivImage).startAnimation(animation);
                        SoundPool soundPool = activity.soundPool;
                        // A null pool is skipped without a message, so the press still animates
                        // but makes no sound.
                        if (soundPool != null) {
                            // Full volume on left and right, priority 0, loop 0 for a single play
                            // and rate 1.0 for normal speed. Each press starts a new stream of the
                            // same sample.
                            soundPool.play(activity.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
                // Move and up events are consumed as well, so the view's own handling sees no part
                // of the gesture.
                return true;
            }
        }
    }
}
