package prefs;

import store.DataStoreImpl;

/** Stand-in for androidx.datastore's PreferenceDataStore: the preferences store made over its delegate. */
public class DataStore {
    public DataStore(DataStoreImpl delegate) {
    }
}
