package mapdelegates

import android.os.IInterface

/** One marker drawn by the maps service (IMarkerDelegate), in or out of process. */
interface MarkerDelegate : IInterface
