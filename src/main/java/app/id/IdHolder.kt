/*
 * Wraps one int id so it can cross a parcel; equality and hash depend on that id alone, so holders
 * with the same id match in sets and maps.
 */
package app.id

import android.os.Parcel
import android.os.Parcelable
import app.ui.model2.ParcelCreator

/**
 * A single int id passed through a parcel; ParcelCreator(21) reads it back.
 */
class IdHolder(@JvmField val id: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = other is IdHolder && other.id == id

    /**
     * The id itself serves as the hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = id

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<IdHolder> = ParcelCreator(21) as Parcelable.Creator<IdHolder>
    }
}
