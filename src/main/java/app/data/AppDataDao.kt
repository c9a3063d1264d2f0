package app.data

import androidx.room.RoomDatabase
import contacts.ContactDao
import contacts.ContactDao_Impl

/**
 * The contacts DAO of the app database as the database's DAO factory builds it: the Room
 * implementation over the `contacts` table of [database].
 */
class AppDataDao(database: RoomDatabase) : ContactDao by ContactDao_Impl(database)
