/*
 * Rebuilds an EntryPoint from the constant name written to the parcel.
 */
package app.analytics2

import android.os.Parcel
import android.os.Parcelable

class ParcelableEnumCreator : Parcelable.Creator<EntryPoint> {
    /**
     * A null string fails at !!, and an unknown name fails at valueOf.
     */
    override fun createFromParcel(parcel: Parcel): EntryPoint = EntryPoint.valueOf(parcel.readString()!!)

    override fun newArray(size: Int): Array<EntryPoint?> = arrayOfNulls(size)
}
