package app.handlers

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.ui.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * A list of [BlobRecord]s as field 1, in the safe-parcel layout that ParcelCreator(16) reads back.
 */
class BlobListRecord(@JvmField val records: List<BlobRecord>?) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // A null list writes nothing, which the reader takes as a missing list.
        if (records != null) {
            SafeParcelWriter.writeTypedList(dest, 1, records, false)
        }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<BlobListRecord> = ParcelCreator(16) as Parcelable.Creator<BlobListRecord>
    }
}
