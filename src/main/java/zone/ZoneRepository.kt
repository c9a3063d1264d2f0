/*
 * Loads zones for a query from the location source and, on success, maps them to SelectedZone
 * values inside withContext on Q_2.a; an error is returned as an ErrorState carrying the same
 * exception.
 */
package zone

import Yl.Q_2
import app.delegate.LazyDelegate
import app.location.LocationRepository
import app.selection.SelectedZone
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.withContext

class ZoneRepository(
    private val remoteSource: LocationRepository,
    private val localStore: LazyDelegate<*>
) {
    suspend fun fetchZones(query: String): Result2<List<SelectedZone>> {
        return when (val result = remoteSource.loadZones(query)) {
            is Success -> Result2.success(
                withContext(Q_2.a) { ZoneMapLambda(result.value).invokeSuspend() }
            )
            is ErrorState -> ErrorState(result.exception)
        }
    }
}
