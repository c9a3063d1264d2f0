/*
 * Writes the picked credential into a parcel in the safe-parcel layout. writeToParcel opens an
 * object header, writes each field that is present under its field id, then closes the header, and
 * the companion's CREATOR reads a Contact back.
 */
package r6

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import fido.ext.AuthenticatorResponse

/**
 * The credential the user picked: id, display, given and family name, picture, password, account
 * token, phone number and, for a passkey, the authenticator's response. Fields 1 to 9 follow the
 * constructor order.
 */
data class Contact(
    @JvmField val id: String?,
    @JvmField val displayName: String?,
    @JvmField val givenName: String?,
    @JvmField val familyName: String?,
    @JvmField val profilePictureUri: Uri?,
    @JvmField val password: String?,
    @JvmField val idToken: String?,
    @JvmField val phoneNumber: String?,
    @JvmField val publicKeyCredential: AuthenticatorResponse?
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // beginObjectHeader returns the header's position, and finishObjectHeader needs that
        // position at the end to record how large the object is.
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // A null field is skipped rather than written as null, so it is simply absent from the
        // parcel, and the same holds for every field below.
        id?.let { SafeParcelWriter.writeString(dest, 1, it, false) }
        displayName?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        givenName?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
        familyName?.let { SafeParcelWriter.writeString(dest, 4, it, false) }
        // The picture Uri and, in field 9, the authenticator response are nested parcelables,
        // written with the caller's flags.
        profilePictureUri?.let { SafeParcelWriter.writeParcelable(dest, 5, it, flags, false) }
        password?.let { SafeParcelWriter.writeString(dest, 6, it, false) }
        idToken?.let { SafeParcelWriter.writeString(dest, 7, it, false) }
        phoneNumber?.let { SafeParcelWriter.writeString(dest, 8, it, false) }
        publicKeyCredential?.let { SafeParcelWriter.writeParcelable(dest, 9, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = ParcelCreator(24) as Parcelable.Creator<Contact>
    }
}
