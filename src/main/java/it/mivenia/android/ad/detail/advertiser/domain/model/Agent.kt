/*
 * Holds an agent's name, role, photo value, reply time and an optional Brokerage, and writes them
 * to a Parcel in a fixed field order. The brokerage's own writeToParcel runs inside this one,
 * behind a presence flag.
 */
package it.mivenia.android.ad.detail.advertiser.domain.model

import android.os.Parcel
import android.os.Parcelable

import app.locality.location.TypedParcelCreator

import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class Agent(
    val name: String?,
    val surname: String?,
    val thumb: String?,
    val role: String?,
    val brokerage: Brokerage?,
    val replyTime: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Agent> = TypedParcelCreator(18)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeString(thumb)
        dest.writeString(role)
        // Parcel has no null marker for nested objects, so a 0 or 1 flag says whether brokerage
        // fields follow; any reader must consume the fields in this exact order.
        if (brokerage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            brokerage.writeToParcel(dest, flags)
        }
        dest.writeString(replyTime)
    }
}
