/*
 * Parcelable creator that rebuilds each LatLng from a Parcel and allocates null-filled LatLng
 * arrays.
 */
package mapmodel

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.mobileservices.maps.model.LatLng

class LatLngCreator : Parcelable.Creator<LatLng>
{
  override fun createFromParcel(parcel: Parcel) = LatLng(parcel)
  override fun newArray(size: Int) = arrayOfNulls<LatLng?>(size)
}
