package markersloading

import app.markers2.MarkersSearch
import app.markers2.MarkersSearchParams
import outcome.Outcome

/**
 * Loads the markers of a search in the visible region of the map.
 */
interface MarkersLoader {

    /**
     * The markers for [request] (a [markersrequest.MarkersRequest]), with the zoom level that
     * splits them further; [reset] is true when they replace the markers on the map rather than
     * adding to them.
     */
    suspend fun load(request: MarkersSearchParams, reset: Boolean): Outcome<MarkersSearch>
}
