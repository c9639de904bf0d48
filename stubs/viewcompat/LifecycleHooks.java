package viewcompat;

/** Stand-in: the begin and finish hooks CompatKeyDispatcher implements. */
public interface LifecycleHooks {
    void onBegin();

    void onFinish();
}
