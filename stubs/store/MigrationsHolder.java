package store;

import java.util.List;

/** Stand-in for androidx.datastore's migration initializer: the migrations to run and its completion. */
public class MigrationsHolder {
    public final List<?> migrations;
    public final Object completion;

    public MigrationsHolder(List<?> migrations, Object completion) {
        this.migrations = migrations;
        this.completion = completion;
    }
}
