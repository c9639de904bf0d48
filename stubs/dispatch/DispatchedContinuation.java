package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** Hand-on to kotlinx-coroutines' internal DispatchedContinuation: a continuation resumed through a dispatcher. */
public final class DispatchedContinuation<T> implements Continuation<T> {
    private final kotlinx.coroutines.internal.DispatchedContinuation<T> real;
    public final Continuation<T> continuation;
    /** The context's thread-context elements, as ThreadContext.updateThreadContext takes them. */
    public final Object countOrElement;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation<T> continuation) {
        real = new kotlinx.coroutines.internal.DispatchedContinuation<>(dispatcher, continuation);
        this.continuation = continuation;
        countOrElement = real.countOrElement;
    }

    @Override
    public CoroutineContext getContext() {
        return real.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Only plain resumeWith goes through here, unlike the real class, which also offers
        // resumeCancellableWith.
        real.resumeWith(result);
    }
}
