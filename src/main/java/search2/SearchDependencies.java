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
     * The stored city whose idComune is {@code id}; a city with no name when no such city is stored. An id
     * that is not a number is the name a point or a drawn area is searched under (as "2.0 km from Viale
     * Europa, 200, Roma"), and names the place itself.
     */
    @Override
    public City findNameBy(String id) {
        City city = null;
        try {
            city = repository.findCity(Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            city = new City();
            city.setNome(id);
        }
        return city != null ? city : new City();
    }
}
