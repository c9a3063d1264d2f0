package app.bridge

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import it.mivenia.android.R

/**
 * Views of the metro map: the map container inside a refresh layout that only shows the loading
 * spinner.
 */
class MetroMapBinding(
    val refresh: SwipeRefreshLayout,
    val mapContainer: FragmentContainerView
) : ViewBinding {

    override fun getRoot(): View = refresh

    companion object {

        /** Builds the view tree in code; the map fragment goes into [mapContainer], R.id.mapFragment. */
        @JvmStatic
        fun inflate(context: Context): MetroMapBinding {
            val refresh = SwipeRefreshLayout(context)
            refresh.id = R.id.swipeRefreshLayout
            refresh.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The spinner reports loading only; pulling the map must not start a refresh.
            refresh.isEnabled = false
            val mapContainer = FragmentContainerView(context)
            mapContainer.id = R.id.mapFragment
            refresh.addView(
                mapContainer,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            return MetroMapBinding(refresh, mapContainer)
        }
    }
}
