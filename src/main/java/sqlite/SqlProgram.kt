package sqlite

/** A compiled statement or query that arguments are bound to. */
typealias SqlProgram = androidx.sqlite.db.SupportSQLiteProgram
