package r6

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Account-token part of a sign-in request: whether it is asked for, the server client id, the
 * nonce, whether only accounts already authorized may be offered, the linked service id, the
 * scopes the token is deposited for, and whether a verified phone number is wanted. Fields 1 to 7
 * follow the constructor order.
 */
data class ListingFilter(
    @JvmField val isSupported: Boolean,
    @JvmField val serverClientId: String?,
    @JvmField val nonce: String?,
    @JvmField val filterByAuthorizedAccounts: Boolean,
    @JvmField val linkedServiceId: String?,
    @JvmField val depositionScopes: List<String>?,
    @JvmField val requestVerifiedPhoneNumber: Boolean
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, isSupported)
        serverClientId?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        nonce?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
        SafeParcelWriter.writeBoolean(dest, 4, filterByAuthorizedAccounts)
        linkedServiceId?.let { SafeParcelWriter.writeString(dest, 5, it, false) }
        depositionScopes?.let { SafeParcelWriter.writeStringList(dest, 6, it, false) }
        SafeParcelWriter.writeBoolean(dest, 7, requestVerifiedPhoneNumber)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ListingFilter> = ParcelCreator(18) as Parcelable.Creator<ListingFilter>
    }
}
