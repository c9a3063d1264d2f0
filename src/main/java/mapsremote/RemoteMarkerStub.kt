package mapsremote

import android.os.IBinder

/** Calls to one marker drawn by the maps service. */
class RemoteMarkerStub(binder: IBinder) : RemoteStub(binder, DESCRIPTOR) {

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate"
    }
}
