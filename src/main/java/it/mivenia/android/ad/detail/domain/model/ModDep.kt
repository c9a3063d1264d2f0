package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

/**
 * Models a data transfer object which contains information
 * about the modification or deposit.
 *
 * @property list  the list of modification or deposit details.
 * @property title the title of the details.
 */
@KeepGsonModel
class ModDep(
        val list: List<Feature>,
        var title: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list is written as its size followed by each feature, and the title comes last. The
        // reader must use this same order.
        dest.writeInt(this.list.size)
        this.list.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(this.title)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Creator number 15 identifies this model and must stay unique.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<ModDep> =
                TypedCreator(15) as Parcelable.Creator<ModDep>
    }
}
