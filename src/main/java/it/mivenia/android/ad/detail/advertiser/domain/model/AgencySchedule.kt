/*
 * A day schedule: today's entry plus an optional list for the week. When parceled, today is
 * written unconditionally. The week follows with a presence flag and, if present, its size and
 * then each day. createFromParcel mirrors that layout.
 */
package it.mivenia.android.ad.detail.advertiser.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class AgencySchedule(
    val today: AgencyScheduleDay,
    val week: List<AgencyScheduleDay>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // There is no presence flag for today, because the field is non-null and the reader
            // always expects it first.
            today.writeToParcel(this, flags)
            
            // A null week is written as a lone 0. Otherwise 1 is written, then the size, then the
            // days.
            if (week == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(week.size)
                week.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgencySchedule> {
        override fun createFromParcel(parcel: Parcel): AgencySchedule {
            return AgencySchedule(
                AgencyScheduleDay.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 1) {
                    // Builds a list of the written size, reading one day per index in order.
                    List(parcel.readInt()) {
                        AgencyScheduleDay.CREATOR.createFromParcel(parcel)
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<AgencySchedule?> {
            return arrayOfNulls(size)
        }
    }
}
