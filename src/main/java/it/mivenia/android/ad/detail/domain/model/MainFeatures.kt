package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

/**
 * A model which contains the main details of a feature. Usually, this class is used
 * to detect main feature and other details.
 *
 * @property keyFeatures  the list of key feature which is related to the main features.
 * @property otherFeatures the list of other features in a flat text view.
 * @property isResidential TRUE if the ad is residential, otherwise FALSE.
 *
 * @see KeyFeature
 */
@KeepGsonModel
data class MainFeatures(
        private val keyFeatures: List<KeyFeature>?,
        val otherFeatures: List<String>,
        val isResidential: Boolean
) : Parcelable {
    /** @return [List] of key features which is visible into overview grid layout */
    fun getOverviewFeatures(): List<KeyFeature>? {
        // A null list gives null rather than an empty list, so callers can tell a missing list
        // apart from one with no entries.
        if (keyFeatures == null) {
            return null
        }
        val filteredFeatures = keyFeatures
                .filter { it.overview }

        // When no feature is flagged for the overview, the whole list is shown, so the grid is
        // never left empty just because the flags are missing.
        return if (filteredFeatures.isEmpty()) {
            keyFeatures
        } else {
            filteredFeatures
        }
    }

    /** Whether the ad has any feature to show: a key feature or another feature. */
    val isAvailable: Boolean
        get() = !keyFeatures.isNullOrEmpty() || otherFeatures.isNotEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // NB. Instead of using a list as type we are going to serialize
        // the list as object so we can use null object.
        if (keyFeatures == null) {
            // A 0 marker means the list is null and nothing follows for it. A 1 marker means a
            // count and the entries follow.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val list = keyFeatures.size
            dest.writeInt(list)
            keyFeatures.forEach { it.writeToParcel(dest, flags) }
        }
        // Other features and the residential flag come after the optional block, so the reader
        // must handle the marker first.
        dest.writeStringList(otherFeatures)
        dest.writeInt(if (isResidential) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<MainFeatures> =
                TypedCreator(14) as Parcelable.Creator<MainFeatures>
    }
}
