/*
 * Reads a stored JSON map of string attributes from a Preferences DataStore and returns it wrapped
 * in Success or ErrorState. fetchExperiments takes the first emission of the store's data flow and
 * decodes the string stored under the attributes key. It returns an empty map when that key has
 * never been written.
 */
package growthbook

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.usecase.ErrorState
import app.usecase.Success
import com.fenrorix.android.Hilt_FenroRixApplication
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class GrowthBookDataSource(private val application: Hilt_FenroRixApplication, private val json: Json) :
    GrowthBookExperimentsDataSource {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("growth_book_data_store_prefs")
    /**
     * The single key under which the whole attribute map is stored as one JSON string.
     */
    private val attributesKey = stringPreferencesKey("growth_book_attributes_key")

    // Cancellation is rethrown; any other failure is returned as an error result
    override suspend fun fetchExperiments() =
        try {
            Success(
                application.dataStore.data.map { preferences ->
                    preferences[attributesKey]?.let { json.decodeFromString<Map<String, String>>(it) } ?: emptyMap()
                }.first()
            )
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine stops instead of returning ErrorState.
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
}
