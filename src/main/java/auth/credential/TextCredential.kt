/*
 * Parcels a string credential with a type and an icon int; CredentialCreator with id 0 reads them
 * back in this order.
 */
package auth.credential

import android.os.Parcel
import android.os.Parcelable
import app.ui.icons.CredentialType

class TextCredential(
    override val data: String,
    override val type: CredentialType,
    override val icon: Int
) : Credential {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        // The enum name is read back with CredentialType.valueOf.
        dest.writeString(type.name)
        dest.writeInt(icon)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TextCredential> =
            CredentialCreator(0) as Parcelable.Creator<TextCredential>
    }
}
