/*
 * Parcels a CredentialData value, a type and an icon int, which CredentialCreator with id 1 reads
 * back in the same order.
 */
package auth.credential

import android.os.Parcel
import android.os.Parcelable
import app.ui.icons.CredentialType
import model.CredentialData

class ObjectCredential(
    override val data: CredentialData,
    override val type: CredentialType,
    override val icon: Int
) : Credential {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No null marker precedes data, matching the reader's direct CredentialData.CREATOR call.
        data.writeToParcel(dest, flags)
        dest.writeString(type.name)
        dest.writeInt(icon)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ObjectCredential> =
            CredentialCreator(1) as Parcelable.Creator<ObjectCredential>
    }
}
