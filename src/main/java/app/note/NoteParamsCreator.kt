/*
 * Rebuilds NoteResultInputParams from a parcel in the order writeToParcel uses: adId, note,
 * entryPoint, adInfo, anchor. A null adId, entryPoint or adInfo throws a NullPointerException.
 */
package app.note

import android.os.Parcel
import android.os.Parcelable

class NoteParamsCreator : Parcelable.Creator<NoteResultInputParams> {

    override fun createFromParcel(parcel: Parcel): NoteResultInputParams {
        return NoteResultInputParams(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readParcelable(NoteResultInputParams::class.java.classLoader)!!,
            parcel.readParcelable(NoteResultInputParams::class.java.classLoader)!!,
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<NoteResultInputParams?> {
        return arrayOfNulls(size)
    }
}
