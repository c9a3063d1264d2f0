package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.listings.TypedCreator

/**
 * Models a opt entry which is an optional status of a key feature item.
 *
 * @property label     the label of the option.
 * @property value     the value of the option.
 */
@KeepGsonModel
data class Opt(
        val label: String,
        val value: String?
) : Parcelable {

    /** The key of the option, its [label] (such as "bgColor"). */
    val key: String
        get() = label

    override fun describeContents(): Int = 0

    /**
     * The label is written before the value. The value may be null, which writeString allows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    companion object {
        /**
         * Creator number 16 identifies this model.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<Opt> =
                TypedCreator(16) as Parcelable.Creator<Opt>
    }
}
