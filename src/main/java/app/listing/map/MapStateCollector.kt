/*
 * Applies the map screen's flow emissions to the view, and kind chooses the branch. Navigation
 * actions start ad detail, an ad list rebuilds the markers, title and camera, and a selection
 * shows or hides the ad card. The branches share fragment state, chiefly the markers index keyed
 * by adId, which the list branch fills and the selection branch reads. Each cast requires the kind
 * to match the flow it collects.
 */
package app.listing.map

import androidx.fragment.app.g0
import app.ad.detail.AdDetailIntents
import app.ad.uimodel.AdUiModel
import app.galsatro.map
import app.analytics2.EntryPoint
import app.navigation.AdDetailImageAction
import app.navigation.NavigationAction
import maps.MapMarker
import sensor.BundleUtils
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import it.mivenia.android.R
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import android.view.View

class MapStateCollector(val fragment: RenveLioMapFragment, val kind: Int) : FlowCollector<Any?> {
    // kind 0: navigation actions, 1: list of ads, 2: selected ad
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val action = value as NavigationAction
                if (action is AdDetailImageAction) {
                    val ad = action.ad
                    val context = fragment.requireContext()
                    // When ListingMapListener.openSelectedAd builds the action, imagePosition is
                    // the card's currentImagePosition, or 0 when nothing is selected.
                    fragment.startActivity(
                        AdDetailIntents.newIntent(context, ad, 4, EntryPoint.RenveLio, action.imagePosition, null, null, false, 2000)
                    )
                }
            }
            1 -> {
                val ads = value as List<AdUiModel>
                val oldMarkers = fragment.markers
                // Every old marker is removed from the map before the index is cleared, so each
                // emission rebuilds all markers even if the ads are unchanged.
                for (m in oldMarkers) {
                    m.value.remove()
                }
                oldMarkers.clear()
                for (ad in ads) {
                    val adId = ad.adId
                    val latLng = LatLng(ad.latitude, ad.longitude)
                    val mapObj = fragment.map
                    // With no map nothing is added and markers stays empty, but the title and
                    // camera steps below still run.
                    if (mapObj != null) {
                        val iconData = fragment.markerIcon
                        val markerOptions = MarkerOptions()
                            .position(T1_2.y(latLng))
                            .icon(iconData.descriptor)
                            .flat(false)
                            .zIndex(0f)

                        // Only a non-null marker is wrapped, tagged and indexed by adId, which is
                        // the key the selection branch uses to find it.
                        val gmsMarker = mapObj.map.addMarker(markerOptions)
                        val markerWrapper = gmsMarker?.let { MapMarker(it) }
                        if (markerWrapper != null) {
                            markerWrapper.setTag(adId)
                            oldMarkers[adId] = markerWrapper
                        }
                    }
                }
                val adCount = ads.size
                val actKt = fragment.activity as AppCompatActivity
                // adCount both picks the plural form and fills it in, e.g. 3 ads give the entry
                // for 3. An empty list still updates the title.
                actKt.supportActionBar?.t(fragment.resources.getQuantityString(R.plurals.adlist_found_ads, adCount, adCount))
                // The camera is fitted to every ad only when nothing is selected, so while an ad
                // is selected the camera is left to the selection branch. An empty list leaves the
                // camera where it is.
                if (fragment.viewModel.selectedAdState.value == null && ads.isNotEmpty()) {
                    val builder = fragment.mapProvider.newLatLngBoundsBuilder()
                    for (ad in ads) {
                        builder.include(LatLng(ad.latitude, ad.longitude))
                    }
                    val latLngBounds = builder.build()
                    val map = fragment.map
                    if (map != null) {
                        map.animateCamera(
                            fragment.cameraUpdateFactory.newLatLngBounds(latLngBounds, 120),
                            fragment.mapZoomLevel,
                            null
                        )
                    }
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here. A null value means the selection was
                // cleared, and it takes the hide path.
                val ad = value as AdUiModel?
                if (ad != null) {
                    // This is called before the selected marker gets selectedMarkerIcon, so the
                    // highlight is applied last.
                    fragment.updateMarkerIcons()

                    val marker = fragment.markers[ad.adId]
                    if (marker != null) {
                        marker.setIcon(fragment.selectedMarkerIcon)

                        val zoom = fragment.map?.cameraPosition()?.zoom
                        // The camera zooms in only from far out: at zoom 10 it animates to 14 on
                        // the marker, at 13 it stays put, and a null zoom skips the step.
                        if (zoom != null && zoom < 12f) {
                            val position = T1_2.z(marker.gmsMarker.position)
                            val map = fragment.map
                            if (map != null) {
                                map.animateCamera(fragment.cameraUpdateFactory.newLatLngZoom(position, 14f))
                            }
                        }
                    }
                    val container = fragment.binding.adCardContainer
                    // Sliding needs measured sizes, so an unlaid or dirty container hands binding
                    // and sliding to AdCardLayoutChangeListener on its next layout.
                    if (container.isLaidOut && !container.isLayoutRequested) {
                        fragment.binding.adCard.bindAd(ad, null)
                        // The kind-1 SlideAnimatorListener shows the card when the animation
                        // starts and shifts the map offset by the card's height when it ends.
                        container
                            .animate()
                            .translationY(fragment.bottomPadding.value.toFloat())
                            .setDuration(fragment.debounceMillis)
                            .setListener(SlideAnimatorListener(container, fragment, 1))
                            .start()
                    } else {
                        container.addOnLayoutChangeListener(AdCardLayoutChangeListener(fragment, ad, container))
                    }
                    // On every non-null selection the parent gets, through g0,
                    // map_ad_view_is_visible set to true under ad_list_map_request_key.
                    fragment.parentFragmentManager.g0(
                        BundleUtils.bundleOf(Pair("map_ad_view_is_visible", true)),
                        "ad_list_map_request_key"
                    )
                } else {
                    fragment.updateMarkerIcons()
                    val container = fragment.binding.adCardContainer
                    if (container.isLaidOut && !container.isLayoutRequested) {
                        if (container.visibility == View.VISIBLE) {
                            container
                                .animate()
                                .translationY(fragment.hiddenOffset.toFloat())
                                .setDuration(fragment.debounceMillis)
                                .setListener(SlideAnimatorListener(container, fragment, 0))
                                .start()
                        }
                    } else {
                        // A kind-0 OnLayoutChangeHandler repeats the visibility check and the
                        // slide-out once, after the next layout.
                        container.addOnLayoutChangeListener(OnLayoutChangeHandler(container, fragment, 0))
                    }

                    fragment.parentFragmentManager.g0(
                        BundleUtils.bundleOf(Pair("map_ad_view_is_visible", false)),
                        "ad_list_map_request_key"
                    )
                }
            }
        }
    }
}
