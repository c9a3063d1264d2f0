/*
 * Parcelable search reference made of an optional method and an integer range. It writes a
 * presence flag, then the method name when one is set, then the range, and it compares and hashes
 * by both fields.
 */
package app.search.type

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

/**
 * Renlefen Search.
 *
 * @property method the method to use
 * @property range the range for the search
 */
class RenlefenSearch(val method: RenlefenMethod?, val range: Int) : ParcelableRef(), Parcelable {

    /**
     * A reader must take the flag first, read the name only after a 1, and read the range last, or
     * every later value shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (method == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(method.name)
        }
        dest.writeInt(range)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RenlefenSearch> =
            ParcelCreator(6) as Parcelable.Creator<RenlefenSearch>
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenlefenSearch) return false

        if (method != other.method) return false
        if (range != other.range) return false

        return true
    }

    /**
     * Example: a null method with range 5 gives 0 * 31 + 5 = 5.
     */
    override fun hashCode(): Int {
        var result = method?.hashCode() ?: 0
        result = 31 * result + range.hashCode()
        return result
    }

    override fun toString(): String = "Isocronous(method=$method, range=$range)"
}
