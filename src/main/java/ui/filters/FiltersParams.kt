/*
 * Bundles a string map with two optional picker elements and parcels them in a fixed order: the
 * map's size, then each key and value, then both elements. createFromParcel reads them back in
 * exactly that order.
 */
package ui.filters

import android.os.Parcel
import android.os.Parcelable
import app.picker2.PickerElement

data class FiltersParams(
    val info: Map<String, String>,
    val element1: PickerElement?,
    val element2: PickerElement?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many key and value pairs follow.
        parcel.writeInt(info.size)
        info.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeParcelable(element1, flags)
        parcel.writeParcelable(element2, flags)
    }

    companion object CREATOR : Parcelable.Creator<FiltersParams> {
        override fun createFromParcel(parcel: Parcel): FiltersParams {
            val size = parcel.readInt()
            // A linked map keeps the pairs in the order they were written, and any null string
            // read back becomes empty.
            val info = linkedMapOf<String, String>().apply {
                repeat(size) {
                    put(
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                    )
                }
            }
            return FiltersParams(
                info = info,
                element1 = parcel.readParcelable(PickerElement::class.java.classLoader),
                element2 = parcel.readParcelable(PickerElement::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<FiltersParams?> = arrayOfNulls(size)
    }
}
