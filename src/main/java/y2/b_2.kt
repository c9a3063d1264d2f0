package y2

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase

/** Runs the query [sql] and returns its rows. */
fun SupportSQLiteDatabase.v(sql: String): Cursor = query(sql)

/** Runs the statement [sql], which returns no rows. */
fun SupportSQLiteDatabase.l(sql: String) = execSQL(sql)
