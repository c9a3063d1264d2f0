package app.handlers

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.ui.model2.ParcelCreator
import com.google.android.gms.internal.measurement.SafeParcelWriter

/**
 * Two longs around an int, in the safe-parcel layout that ParcelCreator(8) reads back. Properties
 * keep their field id in the name, as no caller shows their meaning.
 */
class CounterRecord(
    /** Field 2. */
    @JvmField val field2: Int,
    /** Field 1. */
    @JvmField val field1: Long,
    /** Field 3. */
    @JvmField val field3: Long,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObject(dest, 20293)
        SafeParcelWriter.writeFieldHeader(dest, 1, 8)
        dest.writeLong(field1)
        SafeParcelWriter.writeFieldHeader(dest, 2, 4)
        dest.writeInt(field2)
        SafeParcelWriter.writeFieldHeader(dest, 3, 8)
        dest.writeLong(field3)
        SafeParcelWriter.endObject(dest, start)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CounterRecord> = ParcelCreator(8) as Parcelable.Creator<CounterRecord>
    }
}
