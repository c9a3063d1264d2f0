package sqlite

/** A compiled SQL statement of the app database; same as [sql.SqlStatement]. */
typealias SqlStatement = sql.SqlStatement
