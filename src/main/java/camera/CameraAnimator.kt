package camera

import ad.parcel.MapBounds
import ad.parcel.MapPoint
import android.util.DisplayMetrics
import app.galsatro.AppMapAdapter
import app.map.model2.MapCancelListener
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import compat.GmsWrapper
import mobileservices.MobileServicesProvider

/**
 * Moves a map's camera to a point or onto bounds, of the vendor in [mobileServices]; bounds are
 * fitted to the screen in [displayMetrics]. Once the camera is there, [onFramed] gets the target.
 */
class CameraAnimator(
    private val mobileServices: MobileServicesProvider,
    private val displayMetrics: DisplayMetrics,
    private val onFramed: (Any?) -> Any?,
) {
    /**
     * Moves [map]'s camera to [target], a [MapPoint] (its position and zoom) or a [MapBounds] (the
     * box with its padding); with [animate] the camera glides there, else it jumps. Any other
     * target is ignored.
     */
    fun animate(map: AppMapAdapter, target: Any, animate: Boolean) {
        val update: CameraUpdate = when (target) {
            is MapPoint -> CameraUpdateFactory.newLatLngZoom(LatLng(target.latitude, target.longitude), target.zoomLevel)
            is MapBounds -> CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.Builder()
                    .include(LatLng(target.x1, target.y1))
                    .include(LatLng(target.x2, target.y2))
                    .build(),
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
                target.padding,
            )
            else -> return
        }
        if (animate) {
            map.setTileOverlayZIndex(GmsWrapper(update), ANIMATION_MILLIS, object : MapCancelListener {
                override fun onCancel() = Unit

                override fun onConfirm() {
                    onFramed(target)
                }
            })
        } else {
            map.moveCamera(GmsWrapper(update))
            onFramed(target)
        }
    }

    private companion object {
        /** How long the camera glides, in milliseconds. */
        const val ANIMATION_MILLIS = 400
    }
}
