/*
 * Describes one sort choice. It parcels it as three strings in the order key, field, direction,
 * and createFromParcel reads them back in that same order.
 */
package ui.filters

import android.os.Parcel
import android.os.Parcelable

data class SortOrderUiModel(
    val key: String,
    val field: String?,
    val direction: String?,
) : Parcelable {
    /** The [direction] as a search keeps it: 1 for a descending order ("desc"), 0 otherwise. */
    val order: Int
        get() = if (direction.equals("desc", ignoreCase = true)) 1 else 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(field)
        parcel.writeString(direction)
    }

    companion object CREATOR : Parcelable.Creator<SortOrderUiModel> {
        override fun createFromParcel(parcel: Parcel): SortOrderUiModel = with(parcel) {
            // Only the key is forced to be non-null. Field and direction may come back null, and a
            // null direction gives an order of 0.
            SortOrderUiModel(
                key = readString().orEmpty(),
                field = readString(),
                direction = readString(),
            )
        }

        override fun newArray(size: Int): Array<SortOrderUiModel?> = arrayOfNulls(size)
    }
}
