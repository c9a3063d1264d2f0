/*
 * Builds the map screen's binding from a fragment's root view by finding the listing view, the map
 * container and the map fragment container in that order, and names the first missing one when a
 * lookup fails.
 */
package app.listing.map

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.common.findViewInChildren
import app.ui.binding.FragmentMapRenveLioBinding
import it.mivenia.android.widget.ListingViewMap
import it.mivenia.android.core.R

class RenveLioMapBindingFactory : (Fragment) -> FragmentMapRenveLioBinding {

    override fun invoke(fragment: Fragment): FragmentMapRenveLioBinding {
        // requireView throws IllegalStateException when the fragment has no view, so this can run
        // only while its view exists.
        val view = fragment.requireView()
        // Id of the view being looked up, reported when it is missing
        var id = R.id.listingMap
        val listingMap = view.findViewInChildren<ListingViewMap>(R.id.listingMap)
        if (listingMap != null) {
            id = R.id.mapContainer
            val mapContainer = view.findViewInChildren<FrameLayout>(R.id.mapContainer)
            if (mapContainer != null) {
                id = R.id.mapFragment
                val mapFragment = view.findViewInChildren<FragmentContainerView>(R.id.mapFragment)
                if (mapFragment != null) {
                    return FragmentMapRenveLioBinding(view as FrameLayout, listingMap, mapContainer)
                }
            }
        }
        // Example: with the listing view found but no container, id is R.id.mapContainer here, so
        // that resource's name goes into the message.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }
}
