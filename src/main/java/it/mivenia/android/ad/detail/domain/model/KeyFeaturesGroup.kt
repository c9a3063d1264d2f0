package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

/**
 * A model which represents a grouped version of the key feature item.
 * It groups multiple [KeyFeature] lines to create a more dense informative
 * group with the same icon and label.
 *
 * @property label the label of a group.
 * @property icon  the icon of the group.
 * @property items the list of key features.
 */
@KeepGsonModel
data class KeyFeaturesGroup(
        val label: String?,
        val icon: String?,
        var items: List<KeyFeature> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order is label, icon, then the counted features. The reader has to follow the same
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(icon)
        // The feature count goes first, followed by each feature written inline. An empty list
        // writes just 0.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        /**
         * Creator number 13 belongs to this model alone.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<KeyFeaturesGroup> =
                TypedCreator(13) as Parcelable.Creator<KeyFeaturesGroup>
    }
}
