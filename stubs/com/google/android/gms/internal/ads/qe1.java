package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's internal helper qe1, the two statics the compiled code calls
 * (CompatKeyDispatcher, db.SongSheetFragment, db.PendingSongsCoroutine).
 */
public final class qe1 {
    private qe1() {
    }

    /**
     * The cast the compiler left where the target type has no instances in the app (an unhandled-key
     * listener, EventBus's subscriber info, a pending song): null passes, any other value does not.
     */
    public static void q(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " has no instances of the expected type");
        }
    }

    /** String concatenation as Kotlin compiles "$first$second". */
    public static String k(String first, String second) {
        return first + second;
    }
}
