package it.mivenia.android.mobileservices.maps.google

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.maps.MapView

/**
 * The view a Google map is shown in: it holds the Google [MapView] as [delegate], filling this
 * view, to which the map is asked for and the saved state is handed.
 */
class GoogleMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The Google map view shown by this view. */
    val delegate: MapView = MapView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
