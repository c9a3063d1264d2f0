/*
 * Rebuilds parcelled values for two types behind one Parcelable.Creator, with the constructor mode
 * choosing the layout: mode 0 reads a FilterResults map, and any other mode reads SearchListArgs
 * in the order that SearchListArgs.writeToParcel writes it.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable
import search2.ModeEnum

/**
 * Shared creator: mode 0 reads [FilterResults], any other mode reads [SearchListArgs].
 */
internal class ParcelCreator(
    private val mode: Int
) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any {
        return when (mode) {
            0 -> {
                // The layout is a count followed by that many key and value string pairs, and the
                // LinkedHashMap keeps their order: count 2 then a, 1, b, 2 gives {a=1, b=2}.
                val size = parcel.readInt()
                val resultMap = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    resultMap.put(parcel.readString(), parcel.readString())
                }
                FilterResults(resultMap as Map<String, String>)
            }

            else -> {
                val status = parcel.readInt()
                // A flag of 0 means no filter was written and nothing more is read; any other flag
                // is followed by the enum constant's name.
                val selectedFilter = if (parcel.readInt() == 0) null else ModeEnum.valueOf(parcel.readString()!!)
                SearchListArgs(status, selectedFilter)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (mode) {
            // The array element type follows the mode.
            0 -> arrayOfNulls<FilterResults>(size) as Array<Any?>
            else -> arrayOfNulls<SearchListArgs>(size) as Array<Any?>
        }
    }
}
