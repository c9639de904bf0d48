package store;

/** Stand-in for androidx.datastore's CorruptionHandler type: what a data store is told to do on corrupt data. */
public interface ErrorHandler {
}
