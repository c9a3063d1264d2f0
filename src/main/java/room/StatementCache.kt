package room

/** A compiled statement that a Room database hands out and takes back for reuse. */
typealias StatementCache = androidx.room.SharedSQLiteStatement
