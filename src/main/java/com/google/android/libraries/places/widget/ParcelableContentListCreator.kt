package com.google.android.libraries.places.widget

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a [ParcelableContentList] back from a parcel in the order it writes itself: the count, then
 * the name of each content entry.
 */
internal class ParcelableContentListCreator : Parcelable.Creator<ParcelableContentList> {

  override fun createFromParcel(parcel: Parcel): ParcelableContentList {
    val count = parcel.readInt()
    val content = ArrayList<PlaceDetailsCompactFragment.Content>(count)
    repeat(count) {
      content.add(PlaceDetailsCompactFragment.Content.valueOf(parcel.readString()!!))
    }
    return ParcelableContentList(content)
  }

  override fun newArray(size: Int): Array<ParcelableContentList?> = arrayOfNulls(size)
}
