package sqlite

/** Creates the open helper of a database from its configuration. */
typealias OpenHelperFactory = androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
