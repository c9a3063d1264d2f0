package room

/** Told when a database is created, opened or migrated; it carries the schema version. */
typealias OpenCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
