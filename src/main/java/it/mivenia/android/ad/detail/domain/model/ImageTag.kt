/*
 * Tags a set of image positions with an id and label and marks whether it is the overview tag,
 * writing all four fields to a Parcel.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

@KeepGsonModel
data class ImageTag(
    val id: String?,
    val label: String?,
    val imagesIndices: List<Int>,
    val isOverview: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        // Indices go as a count and then one int each; the Boolean is written as 1 or 0.
        dest.writeInt(imagesIndices.size)
        imagesIndices.forEach { dest.writeInt(it) }
        dest.writeInt(if (isOverview) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Returns the same list as imagesIndices.
     */
    fun getIndicesList(): List<Int> = imagesIndices

    companion object {
        @JvmField
        val CREATOR = TypedCreator(10)
    }
}
