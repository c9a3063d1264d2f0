package app.listing.map

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import app.ad.uimodel.AdUiModel
import app.analytics2.EntryPoint
import app.map.model2.CameraPositionFactory
import app.navigation.AddToCollectionAction
import app.ui.binding.ListingMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import compat.GmsWrapper
import coroutines.CoroutineLauncher
import it.mivenia.android.R
import it.mivenia.android.presentation.BaseApplication
import it.mivenia.android.widget.ListingViewMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import maps.CameraPositionWrapper
import maps.MapMarker
import ui.filters.AvailabilityModel

/*
 * The saved ads map screen's reads of its view model, its card and the app component, under the
 * names the screen uses.
 */

/** The camera the saved ads map opens with: the channel's default center and zoom. */
val BaseApplication.startPosition: CameraPositionWrapper
    get() = CameraPositionFactory.createCameraPosition()

/** The grey layer laid over the card's pictures. */
val ListingMapBinding.greyScaleLayer: View
    get() = ViewCompat.requireViewById(root, R.id.grey_scale_layer)

/** The card's save (favourite) button. */
val ListingMapBinding.favoriteButton: View
    get() = ViewCompat.requireViewById(root, R.id.save_button)

/** The ads the map shows now. */
@Suppress("UNCHECKED_CAST")
private val SearchViewModel.currentAds: List<AdUiModel>
    get() = (availabilityState.value as List<*>?).orEmpty().filterIsInstance<AdUiModel>()

/**
 * A marker was tapped: the ad drawn at the marker's position, or of the marker's ad id (markers of
 * this map are tagged with one or the other), becomes the selected ad. True when the tap was taken.
 */
fun SearchViewModel.onMarkerSelected(marker: MapMarker): Boolean {
    val position = marker.tag ?: return false
    val ad = currentAds.firstOrNull { it.position == position || it.adId == position } ?: return false
    savedStateHandle["selected_ad_id"] = ad.id
    return true
}

/**
 * A result of the ads list beside the map: a chosen collection ("collection_reqeust_key", null for
 * all the saved ads) or a picked availability ("availability_reqeust_key") changes the ads shown.
 */
fun SearchViewModel.onAdsListResult(result: Bundle) {
    if (result.containsKey("collection_reqeust_key")) {
        // The id is looked up among the user's collections, whose match is what the ads follow.
        val id = result.getString("collection_reqeust_key")
        if (id == null) savedStateHandle["key_collection_id"] = null
        else CoroutineLauncher.launch(androidx.lifecycle.T_2.k(this), null, null, SavedCollectionLookupLambda(this, id, null), 3)
    }
    result.getString("availability_reqeust_key")?.let {
        savedStateHandle["key_availability_status"] = AvailabilityModel(it)
    }
}

/** The camera moves of the map: to each ad selected. */
val SearchViewModel.cameraStateFlow: Flow<GmsWrapper>
    get() = selectedAdState.filterIsInstance<AdUiModel>().map { ad ->
        GmsWrapper(CameraUpdateFactory.newLatLng(com.google.android.gms.maps.model.LatLng(ad.position.latitude, ad.position.longitude)))
    }
