/*
 * Turns a circle drawn on the map into a POINT location and navigates with it. It looks up an
 * address for the circle's centre through the view model's address repository. It then builds a
 * display name from the near-range string resource, the range text r, and either the address name
 * or the R.string.there fallback. The location carries the circle's geometry and the minutes read
 * at launch. The view model's hasInitialLocation flag decides whether to go back with the location
 * or open location filters.
 */
package app.map.draw

import app.logging2.Logger3
import app.navigation.BackWithLocation
import app.navigation.LocationFilters
import app.search.type.RenlefenMethod
import app.search.type.RenlefenSearch
import app.support.getFailureOrNull
import app.usecase.ErrorState
import app.usecase.Success
import it.mivenia.android.core.R
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder
import it.mivenia.android.search.area.domain.model.Circle
import maps.GoogleCircleWrapper
import mapmodel.LatLngZoom
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type over CoroutineScope, so an instance can be launched directly
 * as a coroutine block; the scope argument is ignored.
 */
internal class AddressResolveCoroutine(
    val mode: TravelTimesViewModel,
    private val default: GoogleCircleWrapper,
    private val r: String,
    private val entityDiscriminator: LatLngZoom
) : suspend (CoroutineScope) -> Unit {

    /** Runs [invokeSuspend] when launched as a coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // Minutes are read before the address lookup suspends, so a change made during the lookup
        // does not reach the built location.
        val minutes = mode.circleMinutes.value

        // Effettuo una ricerca in background per cercare la posizione.
        val result = mode.addressRepository.getAddress(default.getCenter2())

        val application = mode.holder.context

        // Se non ho trovato un indirizzo compongo la stringa con il parametro che ho ricevuto.
        var nearbyAddress = when (result) {
            is Success -> {
                val address = result.value
                // An address found with an empty name gets the same fallback text as a failed
                // lookup, so r is not paired with a blank place.
                if (address.name.isEmpty()) {
                    Success(
                        application.getString(
                            R.string.draw_around_point_on_map_location_name_range_near,
                            r,
                            application.getString(R.string.there)
                        )
                    )
                } else {
                    Success(
                        application.getString(
                            R.string.draw_around_point_on_map_location_name_range_near,
                            r,
                            address.name
                        )
                    )
                }
            }

            is ErrorState -> ErrorState(result.exception)
        }

        // Se si verifica un errore lo loggo e uso la stringa di default.
        nearbyAddress.getFailureOrNull()?.let {
            // The failure is only logged at info level; the user gets the fallback name instead of
            // an error.
            Logger3.info("DrawAroundPointOnMapViewModel", it.toString())
            nearbyAddress = Success(
                application.getString(
                    R.string.draw_around_point_on_map_location_name_range_near,
                    r,
                    application.getString(R.string.there)
                )
            )
        }

        if (nearbyAddress is Success) {
            // Istanzio la nuova località restituita.
            val location = LocationBuilder(nearbyAddress.value).apply {
                this.type = Location.Type.POINT
                // The centre is read from the wrapper again here, so the stored circle reflects
                // the wrapper at build time.
                this.circle = Circle(
                    default.getCenter2().latitude,
                    default.getCenter2().longitude,
                    default.getRadius()
                )
                this.source = RenlefenSearch(RenlefenMethod.CIRCLE, minutes)
            }.build()

            // Restituisco il risultato al chiamante.
            if (mode.hasInitialLocation) {
                mode.navigate(BackWithLocation(location, entityDiscriminator))
            } else {
                mode.navigate(LocationFilters(location, entityDiscriminator))
            }
        }
    }
}
