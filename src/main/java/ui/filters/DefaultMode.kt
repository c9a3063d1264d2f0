/*
 * A single DisplayMode instance whose parcel form is just the marker int 1. Reading it back checks
 * that marker and returns this same object, so identity holds after a parcel round trip.
 */
package ui.filters

import android.os.Parcel
import android.os.Parcelable

object DefaultMode : DisplayMode() {
    override fun toString(): String = "Default"

    override fun equals(other: Any?): Boolean = this === other || other is DefaultMode

    override fun hashCode(): Int = -1607364361

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<DefaultMode> {
        override fun createFromParcel(parcel: Parcel): DefaultMode {
            // check throws IllegalStateException when the int read is not 1.
            check(parcel.readInt() == 1)
            return DefaultMode
        }

        override fun newArray(size: Int): Array<DefaultMode?> {
            return arrayOfNulls(size)
        }
    }
}
