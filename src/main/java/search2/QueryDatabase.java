/*
 * Closeable source of filter queries that exposes a shared companion and an empty filter-data map.
 */
package search2;

import java.io.Closeable;
import java.util.Arrays;

public interface QueryDatabase extends Closeable {
    QueryDatabaseCompanion COMPANION = QueryDatabaseCompanion.INSTANCE;
    java.util.Map<String, Object> EMPTY_FILTER_DATA = QueryDatabaseCompanion.EMPTY_FILTER_DATA;

    /**
     * Casts to KotlinFiltersRuntimeEnvironment, so any other implementation throws
     * ClassCastException. The runtime receives the id, null and a copy of the arguments.
     */
    static String query(QueryDatabase queryDatabase, int i, Object[] objArr) {
        KotlinFiltersRuntimeEnvironment environment = (KotlinFiltersRuntimeEnvironment) queryDatabase;
        environment.getClass();
        return environment.getRuntime().run(i, null, Arrays.copyOf(objArr, objArr.length));
    }
}
