package app.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * Creator of [FilterResults]: reads the entry count, then each key and its value, as
 * [FilterResults.writeToParcel] wrote them.
 */
class FilterParcelCreator(val kind: Int) : Parcelable.Creator<FilterResults> {
    override fun createFromParcel(parcel: Parcel): FilterResults {
        val size = parcel.readInt()
        val map = LinkedHashMap<String, String>(size)
        repeat(size) {
            map[parcel.readString()!!] = parcel.readString()!!
        }
        return FilterResults(map)
    }

    override fun newArray(size: Int): Array<FilterResults?> = arrayOfNulls(size)
}
