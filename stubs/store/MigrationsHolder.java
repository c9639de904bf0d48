package store;

import java.util.List;

/** Stand-in for androidx.datastore's migration initializer: made from the migrations to run and its completion. */
public class MigrationsHolder {
    public MigrationsHolder(List<?> migrations, Object completion) {
    }
}
