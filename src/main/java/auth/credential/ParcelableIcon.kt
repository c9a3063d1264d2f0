/*
 * Holds a credential's data string, type and icon resource and writes them to a Parcel as data,
 * type name, icon; any reader must read them back in that same order.
 */
package auth.credential

import android.os.Parcel
import android.os.Parcelable
import app.ui.icons.CredentialType

class ParcelableIcon(override val data: String, override val type: CredentialType, override val icon: Int) : Credential {
   
    override fun describeContents() : Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeString(type.name)
        dest.writeInt(icon)
    }
    
    companion object {
        @JvmField val CREATOR = CredentialCreator(4) as Parcelable.Creator<ParcelableIcon>
    }
}
