package it.mivenia.android.ad.detail.advertiser.domain.model

import android.os.Parcel
import android.os.Parcelable

import app.locality.location.TypedParcelCreator

import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class Phone @JvmOverloads constructor(
    val type: String?,
    val number: String,

    private val _key: String? = null
) : Parcelable, Comparable<Phone> {

    // Uses the explicit key if set, otherwise derives it from the type (landline by default).
    fun getKey(): String {
        _key?.let {
            return it
        }
        when (type) {
            TYPE_LANDLINE -> return KEY_LANDLINE
            TYPE_MOBILE -> return KEY_MOBILE
            TYPE_VIRTUAL -> return KEY_VIRTUAL
            TYPE_GREEN_PHONE -> return KEY_GREEN_PHONE
        }
        // Unknown or null types have no branch above and fall back to the
        // landline key.
        return KEY_LANDLINE
    }

    /**
     * The kind of this phone as analytics labels name it, the same key as [getKey]; the number
     * itself is never sent.
     */
    fun predominantPhone(): String = getKey()

    companion object {
        const val TYPE_LANDLINE = "fisso"
        const val TYPE_MOBILE = "cellulare"
        const val TYPE_GREEN_PHONE = "numero verde"
        const val TYPE_VIRTUAL = "virtuale"

        const val KEY_LANDLINE = "tel"
        const val KEY_MOBILE = "cell"
        const val KEY_GREEN_PHONE = "green-phone"
        const val KEY_VIRTUAL = "vTel"

        @JvmField
        val CREATOR: Parcelable.Creator<Phone> = TypedParcelCreator(20)
    }

    /**
     * Phones of the same non-null type order by number; otherwise a landline sorts before the
     * other phone, and anything else sorts after.
     */
    override fun compareTo(other: Phone) = when {
        other.type != null && other.type == type -> {
            val numberComparison = number.compareTo(other.number)
            when {
                type == null -> 0
                else -> numberComparison
            }
        }
        TYPE_LANDLINE == type -> -1
        else -> 1
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(number)
        // The raw key is written, not getKey(), so a phone without an explicit key still derives
        // it from its type after unparcelling.
        dest.writeString(_key)
    }
}
