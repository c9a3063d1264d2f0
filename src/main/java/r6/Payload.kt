package r6

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Passkey part of a sign-in request: whether passkeys may be offered, the challenge bytes and
 * the relying party id. Fields 1 to 3 follow the constructor order.
 */
class Payload(
    @JvmField val isSupported: Boolean,
    @JvmField val challenge: ByteArray?,
    @JvmField val relyingPartyId: String?
) : AbstractSafeParcelable() {

    /**
     * Writes the passkey part under one header. The flag in field 1 is always written, and the
     * challenge and relying party id only when present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, isSupported)
        // The challenge goes in as a byte array field, and a null challenge leaves field 2 out.
        challenge?.let { SafeParcelWriter.writeByteArray(dest, 2, it, false) }
        relyingPartyId?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    /**
     * Arrays compare by identity with ==, so the challenge is compared by content. Two Payloads
     * built with separate byteArrayOf(1, 2) challenges are therefore equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Payload && other.isSupported == isSupported &&
            (other.challenge contentEquals challenge) && other.relyingPartyId == relyingPartyId

    override fun hashCode(): Int {
        var result = isSupported.hashCode()
        // contentHashCode keeps hashCode consistent with the content-based equals, and a null
        // challenge or id adds 0 before the next multiply by 31.
        result = 31 * result + (challenge?.contentHashCode() ?: 0)
        result = 31 * result + (relyingPartyId?.hashCode() ?: 0)
        return result
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Payload> = ParcelCreator(20) as Parcelable.Creator<Payload>
    }
}
