package gms.location

import android.os.Parcel
import android.os.Parcelable
import app.pages.ParcelCreator
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import gms.attachment.AttachmentItem

/**
 * The identity of a client of the location service: its [uid], package name, attribution tag,
 * listener id, the features it uses, and the client it acts for, if any. Written in the
 * safe-parcel field layout: 1 uid, 3 package, 4 attribution tag, 6 listener id, 7 the client
 * acted for, 8 features.
 */
class PlaceDetails(
    @JvmField val uid: Int,
    @JvmField val packageName: String?,
    @JvmField val attributionTag: String?,
    @JvmField val listenerId: String?,
    @JvmField val features: List<AttachmentItem?>?,
    @JvmField val impersonator: PlaceDetails?
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, uid)
        packageName?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
        attributionTag?.let { SafeParcelWriter.writeString(dest, 4, it, false) }
        listenerId?.let { SafeParcelWriter.writeString(dest, 6, it, false) }
        impersonator?.let { SafeParcelWriter.writeParcelable(dest, 7, it, flags, false) }
        features?.let { SafeParcelWriter.writeTypedList(dest, 8, it.filterNotNull(), false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceDetails> = ParcelCreator(6) as Parcelable.Creator<PlaceDetails>
    }
}
