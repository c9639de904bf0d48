package loader;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for androidx.loader's LoaderManagerImpl: made for a lifecycle owner and its view-model store. */
public class StoreManager {
    public StoreManager(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
    }
}
