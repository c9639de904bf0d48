package coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx-coroutines' internal UndispatchedCoroutine: a completion that is handed the
 * thread context saved around an undispatched resume and may restore it itself.
 */
public interface UndispatchedCompletion {
    void saveThreadContext(CoroutineContext context, Object oldValue);

    /** Whether the caller must restore the thread context on leaving the resume. */
    boolean clearThreadContextOnExit();
}
