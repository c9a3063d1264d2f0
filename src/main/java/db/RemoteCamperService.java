package db;

/**
 * The Retrofit service of the camper listings' remote data source; it is created from the app's
 * Retrofit client and handed to that data source, which declares the calls it makes.
 */
public interface RemoteCamperService {
}
