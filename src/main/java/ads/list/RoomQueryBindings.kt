package ads.list

import androidx.room.RoomSQLiteQuery

/*
 * The binds of Room's pooled query under the renamed names the collection queries call them by.
 * Bind slots start at 1.
 */

/** Binds the text [value] to slot [index]. */
fun RoomSQLiteQuery.m(index: Int, value: String) = bindString(index, value)

/** Binds the number [value] to slot [index]. */
fun RoomSQLiteQuery.x(index: Int, value: Long) = bindLong(index, value)
