package helpers;

import store.ErrorHandler;

/** Stand-in for androidx.datastore's NoOpCorruptionHandler: the handler used when none is given. */
public class NoOpErrorHandler implements ErrorHandler {
}
