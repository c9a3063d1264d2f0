package mapsinternal

import android.os.IBinder
import binder.BaseProxy

/**
 * Calls to the UI settings (controls and gestures) of a Google map. [kind] is the variant tag the
 * callers build it with.
 */
class UiSettingsDelegate(binder: IBinder, descriptor: String, val kind: Int) : BaseProxy(binder, descriptor)
