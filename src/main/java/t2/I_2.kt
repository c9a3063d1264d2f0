package t2

/** Room's pooled query with its bound arguments, under its renamed name. */
typealias I_2 = androidx.room.RoomSQLiteQuery
