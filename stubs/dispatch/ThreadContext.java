package dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * Hand-on to kotlinx-coroutines' internal ThreadContext functions: sets the context's
 * ThreadContextElements on the current thread around a resume, and puts the old values back afterwards.
 */
public final class ThreadContext {
    /** The old value when the context has no thread-context elements: nothing to restore. */
    public static final Object UNDEFINED = ThreadContextKt.NO_THREAD_ELEMENTS;

    private ThreadContext() {
    }

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldValue) {
        ThreadContextKt.restoreThreadContext(context, oldValue);
    }
}
