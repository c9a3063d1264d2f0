/*
 * Writes the status of a location service call into a safe-parcel object and exposes a creator
 * built with tag 7.
 */
package gms.location

import android.os.Parcel
import android.os.Parcelable
import app.pages.ParcelCreator
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * The answer of a location service call: only its [Status], in field 1.
 */
class StatusResult(@JvmField val result: Status?) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // A null status writes no field 1, so the parcel holds only the object header.
        result?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        // Called after every field write, because it records the object's length measured from
        // start.
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StatusResult> = ParcelCreator(7) as Parcelable.Creator<StatusResult>
    }
}
