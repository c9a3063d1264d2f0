/*
 * Pairs a URL with its display label, read from the JSON keys "url" and "label", and writes both
 * strings to a Parcel, url first.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import json.SerializedName
import app.listings.TypedCreator

/**
 * A plain class rather than a data class, so it has no generated equals, hashCode or copy.
 */
@KeepGsonModel
class ExternalUrl(
    @SerializedName("url")
    val url: String,
    @SerializedName("label")
    val label: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(label)
    }

    companion object {
        @JvmField val CREATOR = TypedCreator(8)
    }
}
