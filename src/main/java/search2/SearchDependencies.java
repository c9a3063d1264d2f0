package search2;

import geodata.GeoEntityStore;
import app.geo.sync.GeoEntitySource;
import auth.AuthProvider;
import config.ConfigProvider;

/**
 * Only the first store is kept; the other arguments are accepted and discarded.
 */
public final class SearchDependencies {
    public final GeoEntityStore repository;

    public SearchDependencies(GeoEntityStore geoEntityStore, GeoEntityStore geoEntityStore2, GeoEntitySource geoEntitySource, GeoEntitySource geoEntitySource2, AuthProvider authProvider, ConfigProvider configProvider, GeoEntitySource geoEntitySource3) {
        this.repository = geoEntityStore;
    }
}
