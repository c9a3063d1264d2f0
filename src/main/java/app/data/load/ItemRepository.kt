/*
 * Loads country code items from the disk source on the IO dispatcher and reorders them; an error
 * comes back rewrapped with the same exception.
 */
package app.data.load

import app.config.AppConfig
import countrycodes.CountryCodesRepository
import app.delegate.BatchSizer
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemRepository(
    private val diskDataSource: CountryCodesRepository,
    batchSizer: BatchSizer,
    private val prefs: AppConfig
) {

    suspend fun loadItems(): Result2<List<CountryCodeItem>> = withContext(Dispatchers.IO) {
        // sortedByDescending is stable, so the second sort moves items whose code equals
        // prefs.countryCode to the front, and each group keeps the popularity order from the first
        // sort; e.g. popularities 9, 5, 3 with the match on 3 end as 3, 9, 5.
        when (val result = diskDataSource.loadCountryCodes()) {
            is Success -> Success(result.value
                .sortedByDescending { it.popularity() }
                .sortedByDescending { it.countryCode() == prefs.countryCode })
            is ErrorState -> ErrorState(result.exception)
        }
    }

}
