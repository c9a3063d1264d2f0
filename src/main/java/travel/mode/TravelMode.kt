package travel.mode

import android.os.Parcelable

/**
 * How an area around a point is drawn on the map: a plain circle, or the distance reachable in a
 * given time by car, on foot or by bike.
 */
sealed class TravelMode : Parcelable
