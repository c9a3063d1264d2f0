package schema

/** An index of a table, as read from the database schema; same as Room's TableInfo.Index. */
typealias IndexInfo = androidx.room.util.TableInfo.Index
