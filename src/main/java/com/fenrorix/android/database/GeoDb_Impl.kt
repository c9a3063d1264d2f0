package com.fenrorix.android.database

import ad.detail.presenter.HistoryDao
import ad.detail.presenter.RecentDao
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.maps.MapsDao
import favoritestore.FavoriteDao
import favoritestore.PageDao
import geodb.DaoFactory
import markerstore.MarkerDao
import placestore.PlaceDao
import searchstore.SearchDao
import syncstore.SyncDao

/**
 * The implementation Room builds [GeoDb] with: the geographic database seeded from the bundled
 * asset. Each DAO is built on first use by [DaoFactory]; the tables come with the asset, so none is
 * created here, and a version change keeps the rows (the geo sync brings them up to date).
 */
@Suppress("UNCHECKED_CAST")
class GeoDb_Impl : GeoDb() {

    private val cityDao: Lazy<Any> = lazy(DaoFactory(this, 0) as () -> Any)
    private val countryDao: Lazy<Any> = lazy(DaoFactory(this, 1) as () -> Any)
    private val regionDao: Lazy<Any> = lazy(DaoFactory(this, 3) as () -> Any)
    private val provinceDao: Lazy<Any> = lazy(DaoFactory(this, 4) as () -> Any)
    private val locationLinkDao: Lazy<Any> = lazy(DaoFactory(this, 5) as () -> Any)
    private val locationDao: Lazy<Any> = lazy(DaoFactory(this, 6) as () -> Any)
    private val streetDao: Lazy<Any> = lazy(DaoFactory(this, 7) as () -> Any)
    private val zoneDao: Lazy<Any> = lazy(DaoFactory(this, 8) as () -> Any)
    private val neighborhoodDao: Lazy<Any> = lazy(DaoFactory(this, 9) as () -> Any)

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(OpenCallback())
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this, HashMap<String, String>(0), HashMap<String, Set<String>>(0),
            "City", "Country", "Region", "Province", "Maps", "Zone", "Microzone", "MetroLine", "MetroStation", "Version",
        )

    override fun getCityDao(): SyncDao = cityDao.value as SyncDao

    override fun getRegionDao(): SearchDao = regionDao.value as SearchDao

    override fun getProvinceDao(): MapsDao = provinceDao.value as MapsDao

    override fun getZoneDao(): RecentDao = zoneDao.value as RecentDao

    override fun getNeighborhoodDao(): HistoryDao = neighborhoodDao.value as HistoryDao

    override fun getStreetDao(): FavoriteDao = streetDao.value as FavoriteDao

    override fun getCountryDao(): PlaceDao = countryDao.value as PlaceDao

    override fun getLocationDao(): MarkerDao = locationDao.value as MarkerDao

    override fun getLocationLinkDao(): PageDao = locationLinkDao.value as PageDao

    /**
     * Opens the database file as the asset seeded it: nothing is created, and an older or newer
     * file is kept as it is. Once open, the database is kept, the invalidation tracker starts and
     * the callbacks are told.
     */
    private inner class OpenCallback : SupportSQLiteOpenHelper.Callback(VERSION) {
        override fun onCreate(db: SupportSQLiteDatabase) {
            mCallbacks?.forEach { it.onCreate(db) }
        }

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

        override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

        override fun onOpen(db: SupportSQLiteDatabase) {
            mDatabase = db
            internalInitInvalidationTracker(db)
            mCallbacks?.forEach { it.onOpen(db) }
        }
    }

    companion object {
        /** The version the database file is kept at. */
        const val VERSION = 1
    }
}
