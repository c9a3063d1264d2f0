/*
 * Builds, once at class load, the ordered array of schema migrations, mixing AppDatabaseMigration
 * and AdDetailMigration steps, and also exposes the 5-to-6 step on its own.
 */
package app.database.migrations;

import app.room.migration.SchemaMigration;

public abstract class DatabaseMigrations {
    /**
     * Same object as the third array element, so direct users and the array share one instance.
     */
    public static final AdDetailMigration MIGRATION_5_6;
    public static final SchemaMigration[] ALL_MIGRATIONS;

    static {
        // The first two constructor arguments match the version pair in the variable names, e.g. 1
        // and 3 for migration1To3; no third argument value repeats across entries.
        AppDatabaseMigration migration1To3 = new AppDatabaseMigration(1, 3, 19);
        AdDetailMigration migration3To5 = new AdDetailMigration(3, 5, 0);
        MIGRATION_5_6 = new AdDetailMigration(5, 6, 1);
        // Entries ascend by first argument; MIGRATION_5_6 is assigned above, so it is non-null
        // when placed here.
        ALL_MIGRATIONS = new SchemaMigration[]{migration1To3, migration3To5, MIGRATION_5_6,
                new AdDetailMigration(6, 8, 2), new AdDetailMigration(8, 9, 3), new AdDetailMigration(9, 10, 4),
                new AppDatabaseMigration(10, 11, 9), new AppDatabaseMigration(11, 12, 10),
                new AppDatabaseMigration(12, 13, 11), new AppDatabaseMigration(13, 14, 12),
                new AppDatabaseMigration(14, 15, 13), new AppDatabaseMigration(15, 16, 14),
                new AppDatabaseMigration(16, 17, 15), new AppDatabaseMigration(17, 18, 16),
                new AppDatabaseMigration(18, 19, 17), new AppDatabaseMigration(19, 20, 18),
                new AppDatabaseMigration(20, 21, 20), new AppDatabaseMigration(21, 22, 21),
                new AppDatabaseMigration(22, 23, 22), new AppDatabaseMigration(24, 25, 23),
                new AppDatabaseMigration(26, 27, 24), new AppDatabaseMigration(30, 31, 25),
                new AppDatabaseMigration(31, 32, 26), new AppDatabaseMigration(35, 36, 27),
                new AppDatabaseMigration(36, 37, 28), new AppDatabaseMigration(37, 38, 29)};
    }
}
