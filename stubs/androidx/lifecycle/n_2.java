package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An activity's Lifecycle seen through the short names the compiled code uses: a is the
 * lifecycle's cached coroutine scope; observers and state are the wrapped lifecycle's.
 */
public final class n_2 extends Lifecycle {
    public final Lifecycle lifecycle;
    public final AtomicReference<Object> a;

    public n_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.a = lifecycle.mInternalScopeRef;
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
