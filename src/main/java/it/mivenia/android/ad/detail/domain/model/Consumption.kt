/*
 * Holds five nullable text fields of a consumption entry and is parcelable by hand. writeToParcel
 * writes label, value, color, description and icon in that order, and CREATOR reads five strings
 * back in the same order. Nulls pass through unchanged.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class Consumption(
    val label: String?,
    val value: String?,
    val color: String?,
    val description: String?,
    val icon: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        dest.writeString(color)
        dest.writeString(description)
        dest.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Consumption> {
            override fun createFromParcel(parcel: Parcel): Consumption {
                // The arguments are positional, so the read order must match the declaration
                // order: label, value, color, description, icon.
                return Consumption(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Consumption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
