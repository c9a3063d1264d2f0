package search2;

import geodata.GeoEntityStore;
import app.geo.sync.GeoEntitySource;
import auth.AuthProvider;
import config.ConfigProvider;
import app.search2.GeoManager;
import it.mivenia.android.geo.city.domain.model.City;

/**
 * Only the first store is kept; the other arguments are accepted and discarded.
 */
public final class SearchDependencies implements GeoManager {
    public final GeoEntityStore repository;

    public SearchDependencies(GeoEntityStore geoEntityStore, GeoEntityStore geoEntityStore2, GeoEntitySource geoEntitySource, GeoEntitySource geoEntitySource2, AuthProvider authProvider, ConfigProvider configProvider, GeoEntitySource geoEntitySource3) {
        this.repository = geoEntityStore;
    }

    /**
     * The stored city whose idComune is {@code id}; a city with no name when the id is not a number or
     * no such city is stored.
     */
    @Override
    public City findNameBy(String id) {
        City city = null;
        try {
            city = repository.findCity(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // not a city id
        }
        return city != null ? city : new City();
    }
}
