/*
 * Holds a key and an expiry status, written to and read from an Android Parcel in the same order:
 * the string first, then the int.
 */
package ui.filters

import android.os.Parcel
import android.os.Parcelable

data class AvailabilityModel(
    val key: String = "0",
    val expiredStatus: Int = -1,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(expiredStatus)
    }

    companion object CREATOR : Parcelable.Creator<AvailabilityModel> {
        /**
         * A null key read back becomes an empty string, so the key is never null after
         * unparceling.
         */
        override fun createFromParcel(parcel: Parcel): AvailabilityModel = with(parcel) {
            AvailabilityModel(
                readString().orEmpty(),
                readInt(),
            )
        }

        override fun newArray(size: Int): Array<AvailabilityModel?> = arrayOfNulls(size)
    }
}
