package handlers;

import store.ErrorHandler;

/** Stand-in for androidx.datastore's ReplaceFileCorruptionHandler: the handler a caller may pass. */
public class CorruptionHandler implements ErrorHandler {
}
