package fido.ext

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * The extension outputs of a FIDO2 answer: the user verification methods used (field 1), the
 * device public key outputs (2), the credential properties (3), the pseudo-random function outputs
 * (4) and the simple transaction authorization text (5). An absent output stays null and is left
 * out of the parcel.
 */
class ChoiceOwner(
    val uvmEntries: ConsentState?,
    val devicePublicKey: GetAdsByUserContinuation?,
    val credProps: DefaultSource?,
    val prf: ImageTagGroup?,
    val txAuthSimple: String?) : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(dest)
        uvmEntries?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        devicePublicKey?.let { SafeParcelWriter.writeParcelable(dest, 2, it, flags, false) }
        credProps?.let { SafeParcelWriter.writeParcelable(dest, 3, it, flags, false) }
        prf?.let { SafeParcelWriter.writeParcelable(dest, 4, it, flags, false) }
        txAuthSimple?.let { SafeParcelWriter.writeString(dest, 5, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ChoiceOwner> = TypedParcelCreator(0) as Parcelable.Creator<ChoiceOwner>
    }
}
