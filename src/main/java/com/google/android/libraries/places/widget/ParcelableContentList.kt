/*
 * Parcelable list of place-details content entries. writeToParcel writes the list size, then each
 * entry's name, and CREATOR comes from ParcelableContentListCreator.
 */
package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

internal data class ParcelableContentList(
    val content: List<PlaceDetailsCompactFragment.Content>,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(content.size)
      for (content: PlaceDetailsCompactFragment.Content in content) {
        dest.writeString(content.name)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ParcelableContentList> = ParcelableContentListCreator()
  }
}
