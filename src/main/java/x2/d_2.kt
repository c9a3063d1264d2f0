package x2

/** A query with its bound arguments, under its renamed name. */
typealias d_2 = androidx.sqlite.db.SupportSQLiteQuery
