package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's internal helper qe1, the static the compiled code calls
 * (db.SongSheetFragment, db.PendingSongsCoroutine).
 */
public final class qe1 {
    private qe1() {
    }

    /**
     * The cast the compiler left where the target type has no instances in the app (EventBus's
     * subscriber info, a pending song): null passes, any other value does not.
     */
    public static void q(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " has no instances of the expected type");
        }
    }
}
