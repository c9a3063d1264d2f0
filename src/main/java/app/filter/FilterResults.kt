/*
 * Makes a string map parcelable by writing its entry count and then each key and value in
 * iteration order, so the reading side must consume them in that same order.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterResults(val map: Map<String, String>) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(map.size)
        for ((key, value) in map) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterResults> = FilterParcelCreator(0)
    }
}
