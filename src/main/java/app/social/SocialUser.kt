/*
 * Carries a social login's profile and token across a Parcel and maps its account type to an
 * AuthProvider.
 */
package app.social

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.AuthProvider
import app.auth.event.EmailLoginMethod
import app.auth.event.FacebookLoginMethod
import app.auth.event.GoogleLoginMethod
import app.auth.event.HuaweiManufacturer
import app.parcel3.ParcelableFactory

data class SocialUser(
    val name: String?,
    val surname: String?,
    val mail: String?,
    val userId: String?,
    val mode: String?,
    val type: String?,
    val accountType: String?,
    val token: String?
) : Parcelable {

    // Maps the social account type to its login provider; unknown or missing types fall back to e-mail.
    val provider: AuthProvider
        get() {
            return when (this.accountType) {
                "facebook" -> FacebookLoginMethod
                "google3" -> GoogleLoginMethod
                "huawei" -> HuaweiManufacturer
                else -> EmailLoginMethod
            }
        }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all eight fields in declaration order, and the CREATOR must read them back in that
     * same order. Null fields are written as null strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.surname)
        dest.writeString(this.mail)
        dest.writeString(this.userId)
        dest.writeString(this.mode)
        dest.writeString(this.type)
        dest.writeString(this.accountType)
        dest.writeString(this.token)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialUser> = ParcelableFactory(22) as Parcelable.Creator<SocialUser>
    }
}
