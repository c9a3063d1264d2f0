/*
 * Describes one document entry, with extension, icon, link, title and type, as a Parcelable whose
 * five strings are written in declaration order.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

@KeepGsonModel
data class Doc(
        val ext: String?,
        val icon: String,
        val link: String?,
        val title: String,
        val type: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A reader must take the strings back in this same order; ext and link may be null, the other
     * three never are.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ext)
        dest.writeString(icon)
        dest.writeString(link)
        dest.writeString(title)
        dest.writeString(type)
    }

    companion object {
        @JvmField val CREATOR = TypedCreator(5)
    }
}
