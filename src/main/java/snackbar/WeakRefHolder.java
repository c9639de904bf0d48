package snackbar;

import java.lang.ref.WeakReference;

public final class WeakRefHolder {
    /**
     * A weak reference, so this holder does not keep its target reachable.
     */
    public final WeakReference targetRef;

    public int index;

    public boolean flagged;

    public WeakRefHolder(int index, SnackbarTarget target) {
        targetRef = new WeakReference(target);
        this.index = index;
    }
}
