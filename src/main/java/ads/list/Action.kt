package ads.list

import androidx.recyclerview.widget.RecyclerView
import maps.MapObjectsView

/**
 * View holder of the map header of the listing card carousel (view type 0 of [AdAdapter2]); it
 * keeps the adapter so that binding can reach the ad model and the click delegate.
 */
internal class Action(
    val adapter: AdAdapter2,
    val mapView: MapObjectsView,
) : RecyclerView.ViewHolder(mapView)
