package mapdelegates

import android.os.IInterface

/** One circle drawn by the maps service (ICircleDelegate), in or out of process. */
interface CircleDelegate : IInterface
