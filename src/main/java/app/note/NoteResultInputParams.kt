package app.note

import ad.detail2.AdInfo
import android.os.Parcel
import android.os.Parcelable
import app.analytics2.EntryPoint

/**
 * note may be null; every other field is required when reading from a parcel. anchor is the
 * ControllerParameterKey of the detail section the note screen was opened from, null when none.
 */
data class NoteResultInputParams(
    val adId: String,
    val note: String?,
    val entryPoint: EntryPoint,
    val adInfo: AdInfo,
    val anchor: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match NoteParamsCreator's read order exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.adId)
        parcel.writeString(this.note)
        parcel.writeParcelable(this.entryPoint, flags)
        parcel.writeParcelable(this.adInfo, flags)
        parcel.writeString(this.anchor)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NoteResultInputParams> = NoteParamsCreator()
    }
}
