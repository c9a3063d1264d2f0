package fido.ext

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import bytes.ByteSequence
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * The device public key output of a FIDO2 answer: the device key (field 1) and its signature
 * (field 2); a missing value stays null.
 */
class GetAdsByUserContinuation(
    val devicePublicKey: ByteSequence?,
    val signature: ByteSequence?) : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(dest)
        devicePublicKey?.let { SafeParcelWriter.writeByteArray(dest, 1, it.toByteArray(), false) }
        signature?.let { SafeParcelWriter.writeByteArray(dest, 2, it.toByteArray(), false) }
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<GetAdsByUserContinuation> = TypedParcelCreator(3) as Parcelable.Creator<GetAdsByUserContinuation>
    }
}
