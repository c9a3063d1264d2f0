package dbconfig

/** What an open helper is created with: context, database name, callback. */
typealias HelperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
