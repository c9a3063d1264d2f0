/*
 * Declares an abstract database on top of AppDatabase that exposes nine DAO getters, each
 * returning a different DAO type. A concrete subclass must supply every instance, and callers
 * should pick a DAO by the return type declared below.
 */
package it.mivenia.android.database

import syncstore.SyncDao
import searchstore.SearchDao
import app.maps.MapsDao
import ad.detail.presenter.RecentDao
import ad.detail.presenter.HistoryDao
import favoritestore.FavoriteDao
import favoritestore.PageDao
import placestore.PlaceDao
import markerstore.MarkerDao
import persistence.AppDatabase

abstract class FensaLio: AppDatabase() {
    abstract fun getCityDao(): SyncDao
    abstract fun getRegionDao(): SearchDao
    abstract fun getProvinceDao(): MapsDao
    abstract fun getZoneDao(): RecentDao
    abstract fun getNeighborhoodDao(): HistoryDao
    abstract fun getStreetDao(): FavoriteDao
    abstract fun getCountryDao(): PlaceDao
    abstract fun getLocationDao(): MarkerDao
    abstract fun getLocationLinkDao(): PageDao
}
