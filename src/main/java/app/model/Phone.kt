/*
 * Parcelable phone number with an optional type, written type first and then the number.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ParcelableFactory

data class Phone(
    val type: String?,
    val num: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * A reader must read type before num.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(num)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ParcelableFactory(14)
    }
}
