/*
 * Parcelable authentication-failure message holding a string resource id, with a shared ready-made
 * instance and parcel creator in its companion.
 */
package app.navigation

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.R

class AuthenticationFailed(resId: Int) : ResourceMessage(resId) {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        // Any two instances are equal whatever resId they hold, which keeps the fixed hashCode
        // below consistent with equals.
        if (`object` !is AuthenticationFailed) return false
        return true
    }

    override fun hashCode(): Int {
        return 1949613546
    }

    override fun toString(): String {
        return "AuthenticationFailed"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the int 1 is written; resId is not.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val authenticationFailed = AuthenticationFailed(R.string.authentication_fail_dialog_error)

        // Shared creator, selected by index
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationFailed> = ParcelCreator(2)
    }
}
