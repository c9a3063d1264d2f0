/*
 * Parcelable agent record whose reading from a parcel is handled by a shared factory.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ParcelableFactory

data class Agent(
    val id: Long,
    val name: String,
    val surname: String,
    val gender: String?,
    val imageUrl: String?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The field order here must match the order the reader consumes; gender and imageUrl may be
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeString(gender)
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ParcelableFactory(12)
    }
}
