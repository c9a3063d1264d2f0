package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

/**
 * Models the sales details for an ad. The sales includes a multi list of features, this means that
 * this list support a grid of pairs of feature items.
 *
 * @property list  the list with the pair of items.
 * @property title the headline of the sales details.
 */
@KeepGsonModel
class Sales(
        val list: List<List<Feature>>,
        val title: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nested lists are written as an outer count, then for each row an inner count followed by
        // its features. For example, rows of sizes [2, 1] write 2, 2, f, f, 1, f.
        dest.writeInt(list.size)
        list.forEach { features ->
            dest.writeInt(features.size)
            features.forEach { it.writeToParcel(dest, flags) }
        }
        // The title follows all the rows.
        dest.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<Sales> =
                TypedCreator(17) as Parcelable.Creator<Sales>
    }
}
