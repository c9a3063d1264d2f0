package app.geocoding

import coroutines.CoroutineLauncher
import coroutines.DispatcherProvider
import ad2.AdActionSubscriber
import ads.AdResult
import app.delegate.BatchSizer
import app.usecase.Result2
import app.usecase.Success
import app.util3.AppUtils
import android.location.Address
import geocoding.AddressMapper
import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * Repository for geocoding operations.
 * Runs each operation on the IO dispatcher and wraps its outcome in a [Result2].
 */
class GeocoderRepository(
    private val geocoderService: GeocoderConfig,
    private val batchSizer: BatchSizer?,
) {

    /**
     * Returns a successful result without cities.
     */
    suspend fun loadCities(): Result2<List<String>?> = Result2.catching {
        // Always yields null; the IO switch gives it the same threading as the other operations.
        CoroutineLauncher.runInContext(DispatcherProvider.io) {
            null
        }
    }

    /**
     * Reverse geocode a latitude/longitude to an address.
     */
    suspend fun reverseGeocode(point: LatLng): Result2<Address?> = Result2.catching {
        // Kind 4 selects the reverse geocoding action on the subscriber, which emits the geocoder's
        // list; only the first address of that list is returned.
        CoroutineLauncher.runInContext(DispatcherProvider.io) {
            AppUtils.awaitFirstItem(
                AdResult.create<List<Address>?>(AdActionSubscriber(AdActionSubscriber.TaskType.REVERSE_GEOCODE, geocoderService, point)).map(AddressMapper(0))
            )
        }
    }

    /**
     * Search for locality/address suggestions by query.
     */
    suspend fun searchSuggestions(
        query: String,
        boundingBox: LatLng?,
        locationBias: Any?,
    ): Result2<List<Address>> = Result2.catching {
        // boundingBox and locationBias are never passed on, so only the query shapes the results.
        CoroutineLauncher.runInContext(DispatcherProvider.io) {
            AppUtils.awaitFirstItem(
                AdResult.create(AdActionSubscriber(geocoderService, query))
            )
        }
    }

    /**
     * Reports success for [query]; nothing is stored.
     */
    suspend fun saveRecentQuery(query: String): Result2<Unit> = Result2.catching {
        // Failures thrown inside the block become a failed Result2 through catching, not an
        // exception to the caller.
        CoroutineLauncher.runInContext(DispatcherProvider.io) {
            // The service step always yields a success, which is not used here
            Success(Unit)
            Unit
        }
        Unit
    }

    /**
     * Reports that the address with [id] was picked from the suggestions; nothing is stored.
     */
    suspend fun onAddressSelected(id: String?): Result2<Unit> = Result2.catching {
        CoroutineLauncher.runInContext(DispatcherProvider.io) {
            Unit
        }
    }
}
