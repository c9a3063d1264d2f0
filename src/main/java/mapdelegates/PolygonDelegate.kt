package mapdelegates

import android.os.IInterface

/** One polygon drawn by the maps service (IPolygonDelegate), in or out of process. */
interface PolygonDelegate : IInterface
