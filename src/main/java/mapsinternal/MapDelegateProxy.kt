package mapsinternal

import android.os.IBinder
import binder.BinderProxy

/** Calls to the Google map of a map view (IGoogleMapDelegate), as the map adapter sends them. */
class MapDelegateProxy(binder: IBinder) : BinderProxy(binder, MapDelegate.DESCRIPTOR)
