package androidx.lifecycle;

/** Stand-in name for lifecycle's LifecycleOwner, as CompatKeyDispatcher.createStoreManager takes it. */
public interface t_2 extends LifecycleOwner {
}
