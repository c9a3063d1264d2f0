package maps

import android.content.Context
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * The image a map marker is drawn with.
 */
class MarkerIcon(@JvmField val descriptor: BitmapDescriptor) {

    /** Same as [descriptor], under the name the marker wrapper reads. */
    val bitmapDescriptor: BitmapDescriptor
        get() = descriptor
}

/** The remote handle of this image, as passed to the maps service. */
val BitmapDescriptor.remoteObject: IObjectWrapper
    get() = zza()

/** The drawable [resId] drawn into a marker image. */
fun Context.createBitmapDescriptor(resId: Int): BitmapDescriptor =
    GoogleMapUtils.createBitmapDescriptor(this, resId)
