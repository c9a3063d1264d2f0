package admap

import ad.mapping.AdMapper
import android.os.Bundle
import app.ui.binding.AdMapSectionBinding
import com.google.android.gms.maps.MapView
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.mobileservices.maps.google.GoogleMapView

/*
 * The map section of the ad map screen under the names the screen reads it by.
 */

/** The bound views of the section. */
val AdMapSectionView.sectionBinding: AdMapSectionBinding
    get() = binding

/** The Google map of the section, once inflated. */
val AdMapSectionView.googleMapView: GoogleMapView?
    get() = mapContainer

/** The map view the screen forwards its lifecycle to. */
val GoogleMapView.mapView: MapView
    get() = delegate

/** Saves the state of the section's map into [bundle]. */
fun AdMapSectionView.saveState(bundle: Bundle) = saveMapState(bundle)

/** The ad the section shows; setting it draws the ad on the map. */
var AdMapSectionView.ad: Ad?
    get() = presenter.ad
    set(value) = setAd(value)

/** Whether the section takes touches: the map screen enables it so the map can be moved. */
var AdMapSectionView.isMapEnabled: Boolean
    get() = isEnabled
    set(value) {
        isEnabled = value
    }

/**
 * The title of the ad map screen: the ad's street address, else its city, else its title; empty
 * without an ad.
 */
fun AdMapper.formatTitle(ad: Ad?): String =
    ad?.address3?.takeIf { it.isNotBlank() }
        ?: ad?.city?.takeIf { it.isNotBlank() }
        ?: ad?.title.orEmpty()
