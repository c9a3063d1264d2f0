package app.mapsearch

import ad.parcel.MarkerUiModel
import maps.MapCameraFactory
import maps.MapMarker
import maps.MarkerIcon

/*
 * The map markers of the map search screen: each marker keeps the model it was drawn from as its
 * tag, so a later model for the same geohash can be compared with it.
 */

/** Marks [uiModel] as the model the marker was drawn from. */
internal fun MapMarker.bind(uiModel: MarkerUiModel) {
    tag = uiModel
}

/** The model the marker was drawn from; null before it is bound. */
internal val MapMarker.uiModel: MarkerUiModel?
    get() = tag as? MarkerUiModel

/**
 * The marker's image. The map does not hand the image back, so it reads as null; setting it
 * redraws the marker.
 */
internal var MapMarker.icon: MarkerIcon?
    get() = null
    set(value) = setIcon(value)

/** The marker's stacking order on the map. */
internal var MapMarker.zIndex: Float
    get() = delegate.zIndex
    set(value) {
        delegate.zIndex = value
    }

/** The marker images are made with the shared map helpers. */
internal val MapSearchFragment.bitmapDescriptorFactory: MapCameraFactory
    get() = MapCameraFactory.DEFAULT
