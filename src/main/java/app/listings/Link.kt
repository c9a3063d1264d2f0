/*
 * Pairs a label with a url and writes both strings to a Parcel, label first; TypedCreator(0) reads
 * them back in that same order to rebuild it.
 */
package app.listings

import android.os.Parcel
import android.os.Parcelable

/**
 * A labelled link to a url.
 */
data class Link(

    val label: String,

    val url: String

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(url)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = TypedCreator(0) as Parcelable.Creator<Link>
    }
}
