package androidx.lifecycle;

/** Stand-in name for lifecycle's ViewModelStoreOwner; h() is getViewModelStore(). */
public interface v0_2 extends ViewModelStoreOwner {
    default ViewModelStore h() {
        return getViewModelStore();
    }
}
