/*
 * Carries several string lists, a list of Parcelable tags, an optional name and description, two
 * ints and a public flag across a Parcel. Only writing is done here; reading goes through CREATOR,
 * a SwitchingParcelCreator cast to this type, which must read the fields in the same order.
 */
package app.collection

import android.os.Parcel
import android.os.Parcelable
import lorrirex.SwitchingParcelCreator

class CredentialData(
    val items: List<String>,
    val thumbs: List<String> = emptyList(),
    val labels: List<String> = emptyList(),
    val tags: List<Parcelable> = emptyList(),
    val name: String? = null,
    val sortOrder: Int = 0,
    val pageIndex: Int = 0,
    val isPublic: Boolean = false,
    val description: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(items)
        dest.writeStringList(thumbs)
        dest.writeStringList(labels)
        // The tag count goes first so a reader knows how many Parcelables follow; each tag is
        // written with the same flags.
        dest.writeInt(tags.size)
        for (tag in tags) {
            dest.writeParcelable(tag, flags)
        }
        dest.writeString(name)
        dest.writeInt(sortOrder)
        dest.writeInt(pageIndex)
        // The flag is stored as an Int, 1 for true and 0 for false.
        dest.writeInt(if (isPublic) 1 else 0)
        dest.writeString(description)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CredentialData> =
            SwitchingParcelCreator<Any>(23) as Parcelable.Creator<CredentialData>
    }
}
