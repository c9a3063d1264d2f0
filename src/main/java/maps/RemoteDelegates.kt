package maps

import android.os.IInterface
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import mapsremote.RemoteMarkerStub
import mapsremote.RemotePolygonStub

/**
 * The maps service's handle of this marker. The Maps SDK keeps it in its only delegate field and
 * offers no accessor, so it is read from there.
 */
internal val Marker.remote: RemoteMarkerStub
    get() = RemoteMarkerStub(delegateOf(Marker::class.java, this).asBinder())

/** The maps service's handle of this polygon, read like [Marker.remote]. */
internal val Polygon.remote: RemotePolygonStub
    get() = RemotePolygonStub(delegateOf(Polygon::class.java, this).asBinder())

private fun <T> delegateOf(type: Class<T>, shape: T): IInterface {
    val field = type.declaredFields.first { IInterface::class.java.isAssignableFrom(it.type) }
    field.isAccessible = true
    return field.get(shape) as IInterface
}
