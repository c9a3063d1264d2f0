package mapmodel

import android.content.Context
import com.google.android.gms.maps.model.MapStyleOptions

/** Map styles, read as the Maps style options the service bridge takes. */
object StyleSpec {

    /** The JSON map style in the raw resource [resId]. */
    fun load(context: Context, resId: Int): MapStyleOptions =
        MapStyleOptions.loadRawResourceStyle(context, resId)
}
