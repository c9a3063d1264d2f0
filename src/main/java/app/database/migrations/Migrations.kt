package app.database.migrations

/** The migration from schema 5 to 6, [DatabaseMigrations.MIGRATION_5_6]. */
val MIGRATION_5_6: AdDetailMigration
    get() = DatabaseMigrations.MIGRATION_5_6
