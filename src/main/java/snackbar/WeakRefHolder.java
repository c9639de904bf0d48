/*
 * Pairs a duration and a flag with a weak reference to a SnackbarTarget, so the target itself can
 * be garbage-collected.
 */
package snackbar;

import java.lang.ref.WeakReference;

public final class WeakRefHolder {
    public final WeakReference targetRef;

    public int duration;

    public boolean flagged;

    public WeakRefHolder(int duration, SnackbarTarget target) {
        targetRef = new WeakReference(target);
        this.duration = duration;
    }
}
