/*
 * Holds a list type code, an optional selected locality suggestion and a mutable list of
 * suggestions, and writes them to an Android Parcel and reads them back. writeToParcel and CREATOR
 * must use the same field order: the type int, then a 0/1 presence flag followed by the selection
 * if there is one, then the list size followed by each suggestion.
 */
package locality.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import app.pages.ParcelCreator

data class FrequentSuggestionModel(
    val typeOfList: Int,
    var selectedSuggestion: LocalitySearchSuggestion?,
    val searchSuggestionList: MutableList<LocalitySearchSuggestion>
) : Parcelable {

    /**
     * Parcelable implementation for [FrequentSuggestionModel] class.
     */
    companion object  {
        @JvmField
        val CREATOR: Parcelable.Creator<FrequentSuggestionModel> = ParcelCreator { parcel ->
            FrequentSuggestionModel(
                typeOfList = parcel.readInt(),
                selectedSuggestion = parcel.run {
                    // A flag of 0 means no selection was written, so no suggestion data follows
                    // and the next read begins the list.
                    val selectedIsNull = readInt() == 0
                    if (selectedIsNull) {
                        null
                    } else {
                        LocalitySearchSuggestion.CREATOR.createFromParcel(parcel)
                    }
                },
                searchSuggestionList = parcel.run {
                    val size = readInt()
                    // Reads exactly size suggestions, so a size of 0 gives an empty list.
                    ArrayList<LocalitySearchSuggestion>().apply {
                        for (counter in 0 until size) {
                            add(LocalitySearchSuggestion.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) = dest.run {
        writeInt(typeOfList)
        selectedSuggestion?.run {
            writeInt(1)
            writeToParcel(dest, i)
        } ?: writeInt(0)
        writeInt(searchSuggestionList.size)
        searchSuggestionList.forEach {
            it.writeToParcel(dest, i)
        }
    }
}
