/*
 * Converts a polygon drawn on the map into an AREA location named by async and navigates with it.
 * The location provider compresses the polygon's points first. The selected travel mode is mapped
 * to a renlefen method, and the travel minutes are attached as the search source. The view model's
 * hasLocationCircle flag chooses the destination.
 */
package app.map.draw

import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder
import app.navigation.BackWithLocation
import app.navigation.LocationFilters
import app.search.type.RenlefenMethod
import app.search.type.RenlefenSearch
import app.usecase.Success
import mapmodel.LatLngZoom
import maps.MapPolygon
import travel.mode.BikeMode
import travel.mode.CarMode
import travel.mode.FootMode
import kotlinx.coroutines.CoroutineScope

internal class AreaSearchCoroutine(
    val mode: TravelTimesViewModel,
    private val default: MapPolygon,
    private val async: String,
    private val entityDiscriminator: LatLngZoom
) : suspend (CoroutineScope) -> Unit {

    /** Runs [invokeSuspend] when launched as a coroutine block. */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val pos = default.points()

        // Only a Success result leads anywhere; any other result is dropped with no navigation and
        // no error shown.
        when (val readSettings = mode.locationProvider.compressPoints(pos, 100, 150)) {
            is Success -> {
                val points = readSettings.value
                // Minutes come from travelMinutes and are read only after compression has
                // finished.
                val minutes = mode.travelMinutes.value

                // Any mode other than car, bike or foot, such as CircleMode, leaves the renlefen
                // method null.
                val renlefenMode = when (mode.selectedMode.value) {
                    CarMode -> RenlefenMethod.CAR
                    BikeMode -> RenlefenMethod.BIKE
                    FootMode -> RenlefenMethod.FOOT
                    else -> null
                }

                val location = LocationBuilder(async).apply {
                    this.type = Location.Type.AREA
                    this.points = points
                    this.source = RenlefenSearch(renlefenMode, minutes)
                }.build()

                // The destination check here uses hasLocationCircle, while the circle flow uses
                // hasInitialLocation.
                if (mode.hasLocationCircle) {
                    mode.navigate(BackWithLocation(location, entityDiscriminator))
                } else {
                    mode.navigate(LocationFilters(location, entityDiscriminator))
                }
            }

            else -> {}
        }
    }
}
