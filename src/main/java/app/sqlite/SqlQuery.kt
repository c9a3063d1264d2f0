package app.sqlite

/** A query with its SQL text and bound arguments, as the database runs it. */
typealias SqlQuery = androidx.sqlite.db.SupportSQLiteQuery
