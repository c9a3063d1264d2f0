package app.bridge

import android.graphics.drawable.Drawable
import app.map.model2.MapMarkerData
import coil.target.Target
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import it.mivenia.android.mobileservices.maps.model.LatLng
import search.model.CityMetroStations

/**
 * Adds the marker of a group of same-named stations once the city icon has loaded: it sits at
 * [station], the group's first entry, and carries [tag], the city with every station of the group.
 */
class StationMarkerTarget(
    private val fragment: ZonePolygonsFragment,
    private val station: MetroStation,
    private val tag: CityMetroStations
) : Target {

    override fun onSuccess(result: Drawable) {
        val context = fragment.context ?: return
        val map = fragment.googleMap ?: return
        val options = MapMarkerData()
        options.position = LatLng(station.latitude, station.longitude)
        options.icon = metroMarkerIcon(context, result, fragment.pendingMarkerSize.value, fragment.bitmapDescriptorFactory)
        map.addMarker(options)?.tag = tag
    }
}
