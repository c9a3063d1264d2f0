/*
 * Parcelable creator that rebuilds each LngLat from a Parcel and allocates null-filled LngLat
 * arrays.
 */
package mapmodel

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.mobileservices.maps.model.LngLat

class LngLatCreator : Parcelable.Creator<LngLat>
{
  override fun createFromParcel(parcel: Parcel) = LngLat(parcel)
  override fun newArray(size: Int) = arrayOfNulls<LngLat?>(size)
}
