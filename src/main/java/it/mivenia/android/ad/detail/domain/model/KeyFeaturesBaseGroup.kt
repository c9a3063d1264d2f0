package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

/**
 * A model which represents a grouped version of the key feature item.
 * It groups multiple [String] lines to create a more dense informative
 * group with the same icon and label.
 *
 * @property label the label of a group.
 * @property icon  the icon of the group.
 * @property items the list of text lines.
 */
@KeepGsonModel
data class KeyFeaturesBaseGroup(
        val label: String?,
        val icon: String?,
        var items: List<String> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here defines the parcel layout. Label, then icon, then items must match the
     * reader exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(icon)
        // Items are written with writeStringList, so they must be read back as a string list right
        // after label and icon.
        dest.writeStringList(items)
    }

    companion object {
        /**
         * Each model uses its own creator number (12 here). Changing it breaks reading of parcels
         * that use the old number.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<KeyFeaturesBaseGroup> =
                TypedCreator(12) as Parcelable.Creator<KeyFeaturesBaseGroup>
    }
}
