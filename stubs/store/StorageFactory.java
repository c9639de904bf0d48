package store;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** Stand-in for a data store's file producer: the kind it was made as and the produceFile it wraps. */
public class StorageFactory {
    public final int kind;
    public final Function0<File> produceFile;

    public StorageFactory(int kind, Function0<File> produceFile) {
        this.kind = kind;
        this.produceFile = produceFile;
    }
}
