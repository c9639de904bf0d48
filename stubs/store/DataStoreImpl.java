package store;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for androidx.datastore's SingleProcessDataStore: made from its storage, init tasks, corruption handler and scope. */
public class DataStoreImpl {
    public DataStoreImpl(StorageFactory storage, List<MigrationsHolder> initTasks,
            ErrorHandler corruptionHandler, CoroutineScope scope) {
    }
}
