package loader;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.t_2;

/** Stand-in for androidx.loader's LoaderManagerImpl: made for a lifecycle owner and its view-model store. */
public class StoreManager {
    public StoreManager(t_2 lifecycleOwner, ViewModelStore viewModelStore) {
    }
}
