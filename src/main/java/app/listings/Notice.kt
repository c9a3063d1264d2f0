package app.listings

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

/**
 * A text notice shown on a listing; parcelled as one nullable string.
 */
data class Notice(val text: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object {
        /** Any type number ParcelCreator does not list builds a Notice; 29 is the first of them. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Notice> = ParcelCreator(29) as Parcelable.Creator<Notice>
    }
}
