/*
 * Rebuilds an UpdateSearchStateModel from a parcel by reading fields in exactly the order its
 * writeToParcel writes them: the search first, then booleans stored as ints, where any nonzero
 * value reads as true, and nullable strings. If the parcel holds a null search, the !! throws.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable

class SearchStateCreator : Parcelable.Creator<UpdateSearchStateModel> {
    override fun createFromParcel(parcel: Parcel): UpdateSearchStateModel = UpdateSearchStateModel(
        parcel.readParcelable(UpdateSearchStateModel::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun newArray(size: Int): Array<UpdateSearchStateModel?> = arrayOfNulls(size)
}
