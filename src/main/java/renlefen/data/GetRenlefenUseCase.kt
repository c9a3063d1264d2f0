/*
 * Fetches the polygon points for a map location and zoom from the repository and shapes the
 * result. HTTP failures become ApiServerException. Coroutine cancellation is rethrown, so callers
 * see it rather than an ErrorState. A successful but empty list becomes an IOException error.
 */
package renlefen.data

import helpers.ResultHelper
import app.mapdraw.RenlefenRequest
import app.mapdraw.LatLngPoint
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.data.network.ApiServerException
import it.mivenia.android.mobileservices.maps.model.LatLng
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class GetRenlefenUseCase(private val dataSource: RenlefenRepository) {

    public suspend fun getPolygon(
        location: LatLng,
        zoom: Int,
        request: RenlefenRequest
    ): Result2<List<*>> {

        // LatLngPoint takes the longitude first and the latitude second.
        val lngPoint = LatLngPoint(location.longitude, location.latitude)
        val result = dataSource.fetchRenlefen(lngPoint, zoom, request)

        // HTTP failures become ApiServerException; a cancellation is rethrown
        val exception = ResultHelper.exceptionOrNull(result)
        val mappedResult = if (exception != null) {
            try {
                // Throwing the chosen exception routes it through the catch clauses. A
                // CancellationException escapes, and every other throwable is wrapped as
                // ErrorState.
                throw if (exception is HttpException) ApiServerException(null as String?)
                else exception
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorState(e)
            }
        } else {
            result
        }

        return when (mappedResult) {
            is Success -> {
                val points = mappedResult.value as List<*>
                // An empty list, such as [], counts as failure, so a Success always holds at least
                // one point.
                if (points.isNotEmpty()) {
                    Success(points)
                } else {
                    ErrorState(IOException("Couldn't get Renlefen polygon from ws"))
                }
            }
            is ErrorState -> ErrorState(mappedResult.exception)
        }
    }
}
