package store;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** Stand-in for a data store's file producer: made from its kind and the produceFile it wraps. */
public class StorageFactory {
    public StorageFactory(int kind, Function0<File> produceFile) {
    }
}
