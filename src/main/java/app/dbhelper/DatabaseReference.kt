package app.dbhelper

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

/**
 * Keeps the wrapper of the open database of an open helper, so every call on the same framework
 * database answers the same wrapper; null while the database is not open.
 */
class DatabaseReference {
    internal var db: FrameworkSQLiteDatabase? = null
}
