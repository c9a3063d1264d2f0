package app.di

import addetail.AdDetailDao
import app.collections.RenveLioCollectionDao
import app.user.data.UserDao
import contacts.ContactDao
import it.mivenia.android.database.MiveniaDb
import android.content.Context
import androidx.room.Room

// The DAO names the component reads from the app database, each joined to the MiveniaDb getter
// that returns that DAO type.

/** The saved searches (the SearchDao of the database). */
fun MiveniaDb.searchDao() = getGreylistDao()

/** The stored ad details. */
fun MiveniaDb.adDetailDao(): AdDetailDao = getSearchDao()

/** The stored ads (properties), kept with their details. */
fun MiveniaDb.propertyDao(): AdDetailDao = getSearchDao()

/** The signed-in user. */
fun MiveniaDb.userDao(): UserDao = getRenveLioCollectionDao()

/** The signed-in user's settings, kept with the user. */
fun MiveniaDb.userSettingsDao(): UserDao = getRenveLioCollectionDao()

/** The contact requests sent to advertisers. */
fun MiveniaDb.contactRequestDao(): ContactDao = getContactDao()

/** The favourite ads, kept in the saved collections. */
fun MiveniaDb.favoriteDao(): RenveLioCollectionDao = getUserDao()

/** The notifications stored on the device; their DAO declares no query, so it is a plain object. */
fun MiveniaDb.notificationDao(): notifications.NotificationDao = object : notifications.NotificationDao {}

/** The saved-search alerts stored on the device; their DAO declares no query, so it is a plain object. */
fun MiveniaDb.alertDao(): propertylocal.AlertDao = object : propertylocal.AlertDao {}

/**
 * The app database, built on first use and shared afterwards (held in MiveniaDb.instance).
 */
fun MiveniaDb.Companion.getInstance(context: Context): MiveniaDb {
    instance?.let { return it }
    synchronized(MiveniaDb::class.java) {
        return instance ?: Room.databaseBuilder(context.applicationContext, MiveniaDb::class.java, DATABASE_NAME)
            .build()
            .also { instance = it }
    }
}

/** File name of the app database. */
private const val DATABASE_NAME = "mivenia.db"
