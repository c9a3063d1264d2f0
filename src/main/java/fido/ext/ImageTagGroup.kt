package fido.ext

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import bytes.ByteSequence
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * The pseudo-random function output of a FIDO2 answer: whether the extension was enabled
 * (field 1) and its results (field 2, null when absent).
 */
class ImageTagGroup(
    val enabled: Boolean,
    val results: ByteSequence?) : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, enabled)
        results?.let { SafeParcelWriter.writeByteArray(dest, 2, it.toByteArray(), false) }
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ImageTagGroup> = TypedParcelCreator(4) as Parcelable.Creator<ImageTagGroup>
    }
}
