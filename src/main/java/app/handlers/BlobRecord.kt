package app.handlers

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.ui.model2.ParcelCreator
import com.google.android.gms.internal.measurement.SafeParcelWriter
import com.google.android.gms.internal.measurement.T1_2

/**
 * A stored batch of bytes with its id, labels and extras, in the safe-parcel layout that
 * ParcelCreator(14) reads back; [BlobListRecord] carries a list of them. Properties keep their
 * field id in the name where no caller shows their meaning.
 */
class BlobRecord(
    /** Field 1: the row id of the batch. */
    @JvmField val id: Long,
    /** Field 2: the batch bytes. */
    @JvmField val data: ByteArray?,
    /** Field 3. */
    @JvmField val field3: String?,
    /** Field 4: extras sent along with the batch. */
    @JvmField val extras: Bundle?,
    /** Field 5. */
    @JvmField val field5: Int,
    /** Field 6. */
    @JvmField val field6: Long,
    /** Field 7. */
    @JvmField val field7: String?,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObject(dest, 20293)
        SafeParcelWriter.writeFieldHeader(dest, 1, 8)
        dest.writeLong(id)
        SafeParcelWriter.B(dest, 2, data)
        T1_2.G(dest, 3, field3)
        T1_2.A(dest, 4, extras)
        SafeParcelWriter.writeFieldHeader(dest, 5, 4)
        dest.writeInt(field5)
        SafeParcelWriter.writeFieldHeader(dest, 6, 8)
        dest.writeLong(field6)
        T1_2.G(dest, 7, field7)
        SafeParcelWriter.endObject(dest, start)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<BlobRecord> = ParcelCreator(14) as Parcelable.Creator<BlobRecord>
    }
}
