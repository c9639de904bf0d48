package loader;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.t_2;

/** Stand-in for androidx.loader's LoaderManagerImpl: the lifecycle owner and view-model store it is made for. */
public class StoreManager {
    public final t_2 lifecycleOwner;
    public final ViewModelStore viewModelStore;

    public StoreManager(t_2 lifecycleOwner, ViewModelStore viewModelStore) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStore = viewModelStore;
    }
}
