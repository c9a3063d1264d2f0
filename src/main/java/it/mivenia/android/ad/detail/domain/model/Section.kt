package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

/**
 * A list of section in which cells are grouped together.
 *
 * @property title    the headline of the section.
 * @property features the list of cells of the section.
 */
@KeepGsonModel
class Section(
        val title: String,
        val features: List<Feature>
) : Parcelable {

    /**
     * The title is written before the counted features, the reverse of the order used in ModDep.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(features.size)
        features.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    /**
     * Equality compares the title and the features list by value, and hashCode uses the same two
     * fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section) return false

        if (title != other.title) return false
        if (features != other.features) return false

        return true
    }

    override fun hashCode(): Int {
        // This combines the fields with the usual multiplier of 31, in the same field order as
        // equals.
        var result = title.hashCode()
        result = 31 * result + features.hashCode()
        return result
    }

    override fun toString(): String {
        return "Section(title=$title, features=$features)"
    }

    companion object {
        /**
         * Creator number 18 identifies this model.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<Section> =
                TypedCreator(18) as Parcelable.Creator<Section>
    }
}
