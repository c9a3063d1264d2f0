/*
 * Holds one promo box: its type, a link and three display strings. Gson fills it from JSON through
 * the SerializedName keys. It also moves between Android components as a Parcelable. writeToParcel
 * and CREATOR use one fixed field order, so the parcel round-trips only while both sides keep that
 * order.
 */
package it.mivenia.android.ad.detail.adv.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class AdvPromoBox(
    @SerializedName("type") val type: AdvPromoType,
    @SerializedName("link") val link: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("buttonLabel") val buttonLabel: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by constant name, so reading it back depends on valueOf finding that
        // same name.
        dest.writeString(type.name)
        dest.writeString(link)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(buttonLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvPromoBox> = object : Parcelable.Creator<AdvPromoBox> {
            // Reads the fields in the exact order writeToParcel wrote them. A null string from the
            // parcel fails fast at the !! assertion.
            override fun createFromParcel(parcel: Parcel): AdvPromoBox {
                return AdvPromoBox(
                    AdvPromoType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdvPromoBox?> {
                return arrayOfNulls(size)
            }
        }
    }
}
