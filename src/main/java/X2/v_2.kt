package X2

/** A plain SQL query with its bound arguments, as the DAOs of the geo tables build them. */
typealias v_2 = androidx.sqlite.db.SimpleSQLiteQuery
