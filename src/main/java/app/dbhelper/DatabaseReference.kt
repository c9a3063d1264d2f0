package app.dbhelper

import androidx.sqlite.db.SupportSQLiteDatabase

/** Keeps the database an open helper last handed out; null while none is open. */
class DatabaseReference {
    var db: SupportSQLiteDatabase? = null
}
