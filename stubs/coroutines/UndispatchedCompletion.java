package coroutines;

import kotlinx.coroutines.UndispatchedCoroutine;

/**
 * Hand-on to kotlinx-coroutines' internal UndispatchedCoroutine: a completion that was handed the
 * thread context saved around an undispatched resume and may restore it itself.
 */
public final class UndispatchedCompletion {
    private final UndispatchedCoroutine<?> coroutine;

    public UndispatchedCompletion(UndispatchedCoroutine<?> coroutine) {
        this.coroutine = coroutine;
    }

    /** Whether the caller must restore the thread context on leaving the resume. */
    public boolean clearThreadContextOnExit() {
        return coroutine.clearThreadContext();
    }
}
