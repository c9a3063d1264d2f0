/*
 * Parcels a CredentialData value, a type and an icon int; CredentialCreator with id 3 rebuilds it
 * from the same order.
 */
package auth.credential

import android.os.Parcel
import android.os.Parcelable
import app.ui.icons.CredentialType
import model.CredentialData

class ObjectCredentialBeta(
    override val data: CredentialData,
    override val type: CredentialType,
    override val icon: Int
) : Credential {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        dest.writeString(type.name)
        dest.writeInt(icon)
    }

    companion object {
        /**
         * The unchecked cast holds because id 3 in createFromParcel returns ObjectCredentialBeta.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ObjectCredentialBeta> =
            CredentialCreator(3) as Parcelable.Creator<ObjectCredentialBeta>
    }
}
