/*
 * Groups a titled list of Doc entries as a Parcelable, written as the list size, each Doc in list
 * order, then the title.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

@KeepGsonModel
data class Documents(
        val docs: List<Doc>,
        val title: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR = TypedCreator(6)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val _list = docs
        // An empty list writes a size of 0 and no Doc records, so the title follows at once.
        dest.writeInt(_list.size)
        for (_e in _list) {
            _e.writeToParcel(dest, flags)
        }
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
