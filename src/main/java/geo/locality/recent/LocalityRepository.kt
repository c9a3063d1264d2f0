/*
 * Reads and writes recently searched localities across an optional shared-preferences store and a
 * recent-suggestion handler. Writes to the handler happen only while experimental features are
 * off. Most failures come back as ErrorState values instead of being thrown, but coroutine
 * cancellation is rethrown.
 */
package geo.locality.recent

import app.config.AppConfig
import app.delegate.BatchSizer
import app.locality.recent.RecentLocalityStore
import app.locality.recent.RecentSuggestionHandler
import app.locality.suggestion.PreferencesStore
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ResultHelper

class LocalityRepository(
    appConfig: AppConfig,
    private val recentStore: RecentSuggestionHandler,
    private val sharedPrefsDataSource: RecentLocalityStore?,
    private val localityCache: PreferencesStore,
    batchSizer: BatchSizer
) {
    /**
     * Read once at construction, so later config changes do not reach this instance.
     */
    private val featureEnabled = appConfig.isExperimentalFeaturesEnabled

    /**
     * Returns the store's recent result as is, or an ErrorState when the store is missing or
     * yields null.
     */
    suspend fun loadCachedResult(): Any {
        val store = sharedPrefsDataSource ?: return ErrorState(NullPointerException("sharedPrefsDataSource is null"))
        return store.fetchRecent() ?: ErrorState(NullPointerException("sharedPrefsDataSource is null"))
    }

    /**
     * Delegates to the store's removeRecent and returns its result; a missing store or a null
     * result becomes an ErrorState.
     */
    suspend fun saveSuggestion(suggestion: LocalitySearchSuggestion): Result2<Unit> {
        val store = sharedPrefsDataSource ?: return ErrorState(NullPointerException("sharedPrefsDataSource is null"))
        return store.removeRecent(suggestion) ?: ErrorState(NullPointerException("sharedPrefsDataSource is null"))
    }

    /**
     * Unlike loadCachedResult, a missing store or null result gives Success with an empty list; a
     * result is unwrapped through valueOrDefault, defaulting to empty.
     */
    suspend fun fetchRecents(): Any {
        return try {
            val result = sharedPrefsDataSource?.fetchRecent()
            val list = result?.let { ResultHelper.valueOrDefault(it, emptyList<Any>()) }
            Success(list ?: emptyList<Any>())
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            ErrorState(t)
        }
    }

    /** Makes [location] the selected locality, kept among the recent ones; same as [saveLocation]. */
    fun select(location: Location) = saveLocation(location)

    fun saveLocation(location: Location) {
        // Only city-type locations are recorded, and only while experimental features are off;
        // otherwise nothing happens.
        if (!featureEnabled) {
            val city = if (location.type === Location.Type.CITY) {
                // The !! throws if formattedName is null, and the id is widened to Long.
                val mapped = City(idComune = location.id.toLong(), nome = location.formattedName!!)
                val suggestion = localityCache.fromCity(mapped)
                suggestion.location = location
                suggestion
            } else {
                null
            }
            if (city != null) {
                recentStore.handleSuggestion(city)
            }
        }
    }

    // Succeeds if the suggestion was stored in either the shared preferences or the recent store.
    suspend fun storeSuggestion(suggestion: LocalitySearchSuggestion): Any {
        return try {
            // A missing store, or a result that unwraps to false, leaves stored false.
            val sResult = sharedPrefsDataSource?.addRecent(suggestion)
            val stored = sResult != null && ResultHelper.valueOrDefault(sResult, false) == true
            val recentAdded = if (!featureEnabled) {
                // The handler runs on the IO dispatcher; with experimental features on it is
                // skipped and counts as not added.
                val r = withContext(Dispatchers.IO) {
                    ResultHelper.valueOrDefault(recentStore.handleSuggestion(suggestion), false)
                }
                r == true
            } else {
                false
            }
            if (stored || recentAdded) {
                Success(Unit)
            } else {
                // Caught just below, so when neither store succeeds the caller gets an ErrorState.
                throw Exception("Recent Locality not stored")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            ErrorState(t)
        }
    }
}
