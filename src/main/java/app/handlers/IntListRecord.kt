package app.handlers

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.ui.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * A list of ints as field 1, in the safe-parcel layout that ParcelCreator(15) reads back: a count
 * followed by the values.
 */
class IntListRecord(@JvmField val values: List<Int>?) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // A null list writes nothing, which the reader takes as a missing list.
        if (values != null) {
            SafeParcelWriter.writeIntegerList(dest, 1, values, false)
        }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<IntListRecord> = ParcelCreator(15) as Parcelable.Creator<IntListRecord>
    }
}
