package app.contact

import android.os.Parcel
import android.os.Parcelable
import app.pages.ParcelCreator

/**
 * A contact with its [name] and [label], the [ContactInfo] it was reached from, and two flags:
 * whether it is checked and whether it can be changed. Parcelled as two strings, a 0/1 presence
 * int followed by the contact info when present, then the two flags as ints.
 */
data class ContactDetails(
    val name: String?,
    val label: String?,
    val from: ContactInfo?,
    val isChecked: Boolean,
    val isEnabled: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(label)
        if (from == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            from.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ContactDetails> = ParcelCreator(23) as Parcelable.Creator<ContactDetails>
    }
}
