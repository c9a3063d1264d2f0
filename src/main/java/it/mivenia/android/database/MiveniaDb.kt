/*
 * Declares the main abstract database on top of AppDatabase, with eight DAO getters that the
 * implementation class fills lazily. It also holds a shared instance slot and a DefaultSource
 * built with 10.
 */
package it.mivenia.android.database

import app.collections.RenveLioCollectionDao
import app.collections.RenveLioCollectionDao2
import sources.DefaultSource
import addetail.AdDetailDao
import contacts.ContactDao
import query.QueryOwner
import search.SearchDao
import app.usecase.AppServiceLocator
import app.user.data.UserDao
import app.user.data.UserDaoHelper
import persistence.AppDatabase

/**
 * Main app database; the generated implementation is [MiveniaDb_Impl].
 */
abstract class MiveniaDb: AppDatabase() {
    abstract fun getSearchDao(): AdDetailDao
    abstract fun getAdDetailDao(): UserDaoHelper
    abstract fun getUserDao(): RenveLioCollectionDao
    abstract fun getAgentDao(): QueryOwner
    abstract fun getContactDao(): ContactDao
    abstract fun getRenveLioDao(): RenveLioCollectionDao2
    abstract fun getGreylistDao(): SearchDao
    abstract fun getRenveLioCollectionDao(): UserDao

    companion object {
        /**
         * Volatile, so a write to this slot from one thread is visible to readers on other
         * threads.
         */
        @Volatile
        @JvmField
        var instance: MiveniaDb? = null

        @JvmField
        val migrationCache = DefaultSource(10)

        init {
            // Fails early when the service locator has not been initialized yet
            AppServiceLocator.config
        }
    }

}
