/*
 * One schedule day, with a label, a list of period strings, a status and an isToday flag, all
 * parceled in that fixed order.
 */
package it.mivenia.android.ad.detail.advertiser.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class AgencyScheduleDay @JvmOverloads constructor(
    val label: String,
    val period: List<String>,
    val status: String,
    val isToday: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // The string list is written with its own length, so createStringArrayList can restore it
        // without a separate count.
        parcel.writeStringList(period)
        parcel.writeString(status)
        parcel.writeInt(if (isToday) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AgencyScheduleDay> {
        override fun createFromParcel(parcel: Parcel): AgencyScheduleDay {
            return AgencyScheduleDay(
                label = parcel.readString()!!,
                period = parcel.createStringArrayList()!!,
                status = parcel.readString()!!,
                isToday = parcel.readInt() == 1
            )
        }

        override fun newArray(size: Int): Array<AgencyScheduleDay?> {
            return arrayOfNulls(size)
        }
    }
}
