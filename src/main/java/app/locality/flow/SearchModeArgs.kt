/*
 * Parcels a list of frequent-search suggestions and a swipe flag by hand, writing the count, then
 * each suggestion, then the flag as an int.
 */
package app.locality.flow

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

data class FrequentSearchList(
    val suggestionList: List<LocalitySearchSuggestion> = emptyList(),
    val isSwipeGestureEnabled: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(suggestionList.size)
        suggestionList.forEach { it.writeToParcel(this, flags) }
        writeInt(if (isSwipeGestureEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FrequentSearchList> {

        override fun createFromParcel(parcel: Parcel): FrequentSearchList = with(parcel) {
            // Reading must follow the write order: the count first, then that many suggestions,
            // then the flag. A nonzero flag means swipe is enabled, and an empty list reads back
            // as count 0.
            val suggestions = List(readInt()) { LocalitySearchSuggestion.CREATOR.createFromParcel(parcel) }
            FrequentSearchList(suggestions, readInt() != 0)
        }

        override fun newArray(size: Int): Array<FrequentSearchList?> = arrayOfNulls(size)
    }
}
