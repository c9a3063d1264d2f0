/*
 * Stores a remote service's named capability with its version and moves it across a Parcel in the
 * safe-parcel layout. writeToParcel puts the fields inside an object header that records where
 * they end. CREATOR reads the fields back by their ids until it reaches that end, so the order of
 * the fields in the parcel does not matter.
 */
package attachments

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * A named capability of a remote service with its version, written in the safe-parcel field
 * layout: field 1 the name, field 2 the version.
 */
class AttachmentItem(
    @JvmField val name: String?,
    @JvmField val version: Long,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // A null name writes no field 1, so reading the parcel back also gives a null name.
        name?.let { SafeParcelWriter.writeString(dest, 1, it, false) }
        SafeParcelWriter.writeLong(dest, 2, version)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentItem> = object : Parcelable.Creator<AttachmentItem> {
            override fun createFromParcel(parcel: Parcel): AttachmentItem {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var name: String? = null
                // If the parcel has no field 2, the version read back stays -1.
                var version = -1L
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> name = SafeParcelReader.createString(parcel, header)
                        2 -> version = SafeParcelReader.readLong(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // Checks that reading stopped exactly at the end the header gave.
                SafeParcelReader.ensureAtEnd(parcel, end)
                return AttachmentItem(name, version)
            }

            override fun newArray(size: Int): Array<AttachmentItem?> = arrayOfNulls(size)
        }
    }
}
