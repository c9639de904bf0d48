package store;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for androidx.datastore's SingleProcessDataStore: holds what it is built from. */
public class DataStoreImpl {
    public final StorageFactory storage;
    public final List<MigrationsHolder> initTasks;
    public final ErrorHandler corruptionHandler;
    public final CoroutineScope scope;

    public DataStoreImpl(StorageFactory storage, List<MigrationsHolder> initTasks,
            ErrorHandler corruptionHandler, CoroutineScope scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }
}
