package app.bundle

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.pages.ParcelCreator

/**
 * A [Bundle] of values carried as one parcelable; the parcel holds the bundle alone.
 */
class ParcelableBundle(@JvmField val bundle: Bundle?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readBundle(ParcelableBundle::class.java.classLoader))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeBundle(bundle)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableBundle> = ParcelCreator(12) as Parcelable.Creator<ParcelableBundle>
    }
}
