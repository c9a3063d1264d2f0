package mapsremote

import android.os.IBinder

/** Calls to one polygon drawn by the maps service. */
class RemotePolygonStub(binder: IBinder) : RemoteStub(binder, DESCRIPTOR) {

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolygonDelegate"
    }
}
