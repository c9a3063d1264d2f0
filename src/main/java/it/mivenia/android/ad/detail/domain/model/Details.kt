/*
 * Holds a feature list with an optional title and section as a Parcelable, written to a Parcel in
 * a fixed order: the feature count, each feature, then title and section.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

@KeepGsonModel
data class Details(
        val list: List<Feature>,
        val title: String?,
        val section: String?
) : Parcelable {
    companion object {
        @JvmField val CREATOR = TypedCreator(4)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val _list = list
        // The count comes first so a reader knows how many Feature records follow before the two
        // nullable strings.
        dest.writeInt(_list.size)
        for (_e in _list) {
            _e.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        dest.writeString(section)
    }

    override fun describeContents(): Int {
        return 0
    }
}
