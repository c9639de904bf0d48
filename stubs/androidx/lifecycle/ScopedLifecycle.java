package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An activity's Lifecycle with the lifecycle's cached coroutine scope reference (internalScopeRef),
 * which lifecycle keeps package-private; observers and state are the wrapped lifecycle's.
 */
public final class ScopedLifecycle extends Lifecycle {
    public final Lifecycle lifecycle;
    public final AtomicReference<Object> internalScopeRef;

    public ScopedLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.internalScopeRef = lifecycle.mInternalScopeRef;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return lifecycle.getCurrentState();
    }
}
