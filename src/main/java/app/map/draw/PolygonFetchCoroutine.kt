/*
 * Requests a renlefen polygon for a centre, radius and filters, and publishes the outcome through
 * the view model. travelModesFlow is set to BackNavigationState before the request and to
 * CountSearchContinuation after it, whether it succeeds or fails. A successful polygon is stored
 * in savedStateHandle under key_polygon, and a failure becomes either an error event or a
 * travelTimesTabsFlow change.
 */
package app.map.draw

import app.mapdraw.RenlefenRequest
import app.navigation.ServerError
import app.usecase.ErrorState
import app.usecase.Success
import it.mivenia.android.data.network.ApiServerException
import it.mivenia.android.mobileservices.maps.model.LatLng
import map.shape.PolygonShape
import kotlinx.coroutines.CoroutineScope

class PolygonFetchCoroutine(
    private val viewModel: TravelTimesViewModel,
    private val center: LatLng,
    private val radius: Int,
    private val filters: RenlefenRequest,
) : suspend (CoroutineScope) -> Unit {

    /** Runs [invokeSuspend] when launched as a coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        viewModel.travelModesFlow.value = BackNavigationState

        val response = viewModel.renlefenRepository.getPolygon(center, radius, filters)

        if (response is Success) {
            // Only LatLng entries of the response are kept; any other entries are dropped without
            // error.
            val points = response.value.filterIsInstance<LatLng>()
            val settings = viewModel.settings

            val polygon = PolygonShape(
                points,
                center,
                settings.strokeColor,
                settings.fillColor,
                1000.0f,
                6.0f,
            )

            viewModel.savedStateHandle["key_polygon"] = polygon
        }

        if (response is ErrorState) {
            // Controllo per ottenere quale tipo di errore si è ottenuto durante la richiesta di
            // isocrona
            if (response.exception is ApiServerException) {
                viewModel.errorEvents.value = ShowError(ServerError)
            } else {
                viewModel.travelTimesTabsFlow.value = ChoiceOwner
            }
        }

        viewModel.travelModesFlow.value = CountSearchContinuation
    }
}
