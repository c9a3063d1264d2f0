/*
 * Produces one data-access object over the GeoDb_Impl database when invoked as a Kotlin Function0;
 * the kind fixed at construction chooses which. Kinds 0 to 8 map to specific objects, and any
 * other kind yields HistoryDao.
 */
package geodb;

import syncstore.SyncDao;
import placestore.PlaceDao;
import app.util.CommonHelpers;
import searchstore.SearchDao;
import favoritestore.FavoriteDao;
import favoritestore.PageDao;
import markerstore.MarkerDao;
import ad.detail.presenter.RecentDao;
import ad.detail.presenter.HistoryDao;
import adapters.GeoInsertAdapter;
import adapters.GeoDeleteOrUpdateAdapter;
import app.maps.MapsDao;

import com.fenrorix.android.database.GeoDb_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    public final int kind;
    public final GeoDb_Impl database;

    public DaoFactory(GeoDb_Impl geoDb_Impl, int i) {
        this.kind = i;
        this.database = geoDb_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call constructs a new object, so a caller wanting one shared instance must keep the
        // first result.
        switch (this.kind) {
            case 0:
                return new SyncDao(this.database);
            case 1: {
                PlaceDao placeDao = new PlaceDao(this.database);
                // the adapters are built but not kept
                new GeoInsertAdapter(this.database, 1);
                new GeoDeleteOrUpdateAdapter(this.database, 1);
                return placeDao;
            }
            case 2: {
                // Kind 2 returns a CommonHelpers built with 0, not an object over the database.
                CommonHelpers commonHelpers = new CommonHelpers(0);
                new GeoInsertAdapter(this.database, 2);
                new GeoDeleteOrUpdateAdapter(this.database, 2);
                return commonHelpers;
            }
            case 3: {
                // Kind 3 pairs insert adapter type 7 with delete-or-update adapter type 5, while
                // kinds 1 and 2 use the same number for both.
                SearchDao searchDao = new SearchDao(this.database);
                new GeoInsertAdapter(this.database, 7);
                new GeoDeleteOrUpdateAdapter(this.database, 5);
                return searchDao;
            }
            case 4:
                return new MapsDao(this.database);
            case 5:
                return new PageDao(this.database);
            case 6:
                return new MarkerDao(this.database);
            case 7:
                return new FavoriteDao(this.database);
            case 8:
                return new RecentDao(this.database);
            default:
                return new HistoryDao(this.database);
        }
    }
}
