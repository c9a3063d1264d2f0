package app.handlers

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.ui.model2.ParcelCreator
import com.google.android.gms.internal.measurement.SafeParcelWriter
import com.google.android.gms.internal.measurement.T1_2

/**
 * A registered trigger URI: the URI, when it was registered and the source it came from, in the
 * safe-parcel layout that ParcelCreator(13) reads back.
 */
class NamedRecord(
    @JvmField val uri: String?,
    @JvmField val timestamp: Long,
    @JvmField val source: Int
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObject(dest, 20293)
        T1_2.G(dest, 1, uri)
        // Fixed-size fields: an 8-byte long as field 2 and a 4-byte int as field 3.
        SafeParcelWriter.writeFieldHeader(dest, 2, 8)
        dest.writeLong(timestamp)
        SafeParcelWriter.writeFieldHeader(dest, 3, 4)
        dest.writeInt(source)
        SafeParcelWriter.endObject(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Any> = ParcelCreator(13)
    }
}
