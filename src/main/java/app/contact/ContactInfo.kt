package app.contact

import android.os.Parcel
import android.os.Parcelable
import app.pages.ParcelCreator

/**
 * One way to reach a contact: its [name], the [label] shown for it and the [value] (a number or
 * an address). Parcelled as three strings in this order.
 */
data class ContactInfo(
    val name: String?,
    val label: String?,
    val value: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ContactInfo> = ParcelCreator(22) as Parcelable.Creator<ContactInfo>
    }
}
