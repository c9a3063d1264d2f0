package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

/**
 * A single key feature which corresponds to the grid cells inside the ad and
 * sometimes contains a single title field and multiple entries.
 *
 * @property opt      the list of entries for the feature.
 * @property key      the title of the feature.
 * @property value    the value of the feature.
 * @property label    the label of the feature.
 * @property icon     the icon of the feature.
 * @property overview TRUE if the feature is contained into overview grid, otherwise FALSE.
 */
@KeepGsonModel
data class KeyFeature(
        private val opt: List<Opt> = emptyList(),
        val key: String?,
        val value: String?,
        val label: String? = null,
        val icon: String?,
        val overview: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list is written as a count followed by each entry, so the reader must take the count
        // first and then read exactly that many entries in the same order.
        dest.writeInt(opt.size)
        opt.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(key)
        dest.writeString(value)
        dest.writeString(label)
        dest.writeString(icon)
        // The boolean is stored as an int, 1 for true and 0 for false. This must stay the last
        // field written so the read order matches.
        dest.writeInt(if (overview) 1 else 0)
    }

    companion object {
        /**
         * The creator is shared and picked by the number 11, which must not be reused by any other
         * model here.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<KeyFeature> = TypedCreator(11) as Parcelable.Creator<KeyFeature>
    }
}
