package app.ads.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator

/**
 * Whether a message was received by the current user or sent by them.
 */
enum class Direction : ParcelableModel {
    INCOMING,
    OUTGOING;

    override fun describeContents(): Int = 0

    /**
     * Written by name; kind 20 reads it back with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ModelParcelCreator(20) as Parcelable.Creator<Direction>
    }
}
