package util;

import kotlin.jvm.internal.Intrinsics;

import db.SongPlayerHost;

/**
 * The null and equality checks the compiled Kotlin code calls, handing on to Kotlin's Intrinsics,
 * and the statics the app parks here.
 */
public final class Checks {
    /** The last instance registered with the app; cleared when the instrument screen closes. */
    public static Object instance;
    /** The recorder widget whose song player the rotating stop icon pauses. */
    public static SongPlayerHost playerHost;

    private Checks() {
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** kotlinx-coroutines' updateUndispatchedCompletion (CompatKeyDispatcher.dispatchResume). */
    public static coroutines.UndispatchedCompletion updateUndispatchedCompletion(
            kotlin.coroutines.Continuation<?> continuation, kotlin.coroutines.CoroutineContext context, Object oldValue) {
        kotlinx.coroutines.UndispatchedCoroutine<?> completion =
                kotlinx.coroutines.CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
        return completion == null ? null : new coroutines.UndispatchedCompletion(completion);
    }
}
