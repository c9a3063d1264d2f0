/*
 * Parcelable record of contact with an ad: thread id, date and relative time label. writeToParcel
 * writes adId, threadId, date and relativeTimeSpan in that order, and reading them back must
 * follow the same order.
 */
package app.ad.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator
import java.util.Date

data class Contact(
    val adId: Long,
    val threadId: String?,
    val date: Date,
    val relativeTimeSpan: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator(1)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(adId)
        dest.writeString(threadId)
        dest.writeSerializable(date)
        dest.writeString(relativeTimeSpan)
    }
}
