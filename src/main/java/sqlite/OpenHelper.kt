package sqlite

/** Opens (and creates or migrates) one SQLite database. */
typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
