package map.bundle

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import it.mivenia.android.R

/**
 * Views of the zone polygons map: the map container inside a refresh layout, with the search snack
 * bar laid over its top edge.
 */
class ZonePolygonsBinding(
    private val rootView: FrameLayout,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val mapContainer: FragmentContainerView,
    val searchSnackBar: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {

        /**
         * Builds the view tree in code; the map fragment is added later into [mapContainer], whose
         * id is R.id.mapFragment.
         */
        @JvmStatic
        fun inflate(context: Context): ZonePolygonsBinding {
            val root = FrameLayout(context)
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val refresh = SwipeRefreshLayout(context)
            refresh.id = R.id.swipeRefreshLayout
            val mapContainer = FragmentContainerView(context)
            mapContainer.id = R.id.mapFragment
            refresh.addView(
                mapContainer,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            root.addView(
                refresh,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            // Hidden until the map has something to tell; its top margin is set from the
            // padding bundle the parent sends.
            val snackBar = TextView(context)
            snackBar.visibility = View.GONE
            root.addView(
                snackBar,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL
                )
            )
            return ZonePolygonsBinding(root, refresh, mapContainer, snackBar)
        }
    }
}
