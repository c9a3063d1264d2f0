/*
 * Routes map-screen input to the fragment's view model: it opens the selected ad's detail, toggles
 * the ad's saved state and clears the selection when the map is tapped. Each handler reads
 * fragment.viewModel on every call, so it sees the current state.
 */
package app.listing.map

import app.ad.mapper.copyAd
import app.navigation.AdDetailImageAction
import app.ui.controls.ListingViewClickListener
import app.ui.controls.SaveClickListener
import app.map.model2.LatLngListener
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.widget.ListingViewMap
import kotlinx.coroutines.launch
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.d

class ListingMapListener(val fragment: RenveLioMapFragment) : ListingViewClickListener, SaveClickListener, LatLngListener {
    override fun openSelectedAd(map: ListingViewMap) {
        val viewModel = fragment.viewModel
        val selectedAd = viewModel.selectedAdState.value
        // Matches the selection against the availability list by adId. With no match nothing is
        // sent, and a missing image position falls back to 0.
        val targetAd = viewModel.availabilityState.value.find { it.adId == selectedAd?.adId }?.ad
        if (targetAd != null) {
            viewModel.sendAction(AdDetailImageAction(targetAd.copyAd(), selectedAd?.currentImagePosition ?: 0))
        }
    }

    override fun onCardClicked(view: View) {
        val viewModel = fragment.viewModel
        // The selection is read before the launch, so the toggle applies to the ad that was
        // selected at click time.
        val selectedAd = viewModel.selectedAdState.value
        viewModel.viewModelScope.launch {
            viewModel.adUseCase.toggleSaved(selectedAd)
        }
    }

    override fun onLocation(lng: LatLng) {
        // Tapping the map clears the current selection
        fragment.viewModel.savedStateHandle.d(null, "selected_ad_id")
    }
}
