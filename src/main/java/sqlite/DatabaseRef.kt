package sqlite

/**
 * Holds the [DatabaseWrapper] last made for a database, so the same database is wrapped once.
 */
class DatabaseRef {
    var wrapper: DatabaseWrapper? = null
}
