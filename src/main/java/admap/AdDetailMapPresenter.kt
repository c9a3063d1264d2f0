/*
 * Turns an ad's location into overlays on the AdMapSectionView given at construction. toLatLng
 * converts the ad's coordinates to a LatLng, or to null when the ad has no location or a value
 * cannot be parsed. updateMarker then draws a circle for an approximate location or a hidden
 * marker for an exact one.
 */
package admap

import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.mobileservices.maps.model.LatLng
import logging.Logger
import mapmodel.MarkerViewManager
import app.map.model2.MapMarkerState
import lorrirex.MarkerOptions

class AdDetailMapPresenter(val mapView: AdMapSectionView) {
    /**
     * AdMapClickListener reads this to tag analytics and to build the geo intent.
     */
    var ad: Ad? = null

    companion object {

        private const val TAG = "AdDetailMapPresenter"

        @JvmStatic
        fun toLatLng(ad: Ad): LatLng? {
            return if (ad.hasLocation) {
                try {
                    // Only NumberFormatException is caught: an unparsable value logs the ad id and
                    // yields null, while a null latitude or longitude makes !! throw.
                    LatLng(ad.latitude!!.toDouble(), ad.longitude!!.toDouble())
                } catch (e: NumberFormatException) {
                    Logger.error(TAG, "Cannot parse location for ad with id: %s", null, ad.id)
                    null
                }
            } else {
                null
            }
        }
    }

    /** Same as [updateMarker]: draws [ad] at [latLng], giving its marker (null for a circle). */
    fun addMarker(ad: Ad, latLng: LatLng): MarkerViewManager? = updateMarker(ad, latLng)

    fun updateMarker(ad: Ad, latLng: LatLng): MarkerViewManager? {
        // The circle from addCircle is not returned, so this path ends in null. Both branches also
        // return null when mapView.map is null.
        if (ad.hasApproximateLocation()) {
            /** Disegno un'area circolare attorno alla posizione dell'annuncio */
            mapView.map?.let { mapListener ->
                val options = MapMarkerState().apply {
                    center = latLng
                    radius = 300.0
                    strokeWidth = 6.0f
                    strokeColor = mapView.strokeColor
                    fillColor = mapView.fillColor
                    zIndex = 10000.0f
                }
                mapListener.addCircle(options)
            }
        } else {
            /** Aggiungo un marker semplice */
            mapView.map?.let { mapListener ->

                val icon = mapView.unselectedMarkerIcon
                return mapListener.let {
                    it.addMarker(
                            options = MarkerOptions {
                                position = latLng
                                this.icon = icon
                                // The marker starts hidden, and nothing here makes it visible.
                                visible = false
                                rotation = 0f
                            })
                }
            }
        }
        return null
    }
}
