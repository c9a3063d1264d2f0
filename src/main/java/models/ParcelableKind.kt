package models

import android.os.Parcel
import android.os.Parcelable
import app.ads.model.ParcelableModel
import app.auth.event.ModelParcelCreator

/**
 * Kind of the other participant of a thread (the messaging screens name it
 * [app.ads.model.MessageType]; the thread's switch table indexes its ordinals).
 */
enum class ParcelableKind : ParcelableModel {
    PRIVATE,
    AGENT,
    AGENCY;

    override fun describeContents(): Int = 0

    /**
     * Written by name; kind 22 reads it back with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ModelParcelCreator(22) as Parcelable.Creator<ParcelableKind>
    }
}
