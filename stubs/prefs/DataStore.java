package prefs;

import store.DataStoreImpl;

/** Stand-in for androidx.datastore's PreferenceDataStore: the preferences store over its delegate. */
public class DataStore {
    public final DataStoreImpl delegate;

    public DataStore(DataStoreImpl delegate) {
        this.delegate = delegate;
    }
}
