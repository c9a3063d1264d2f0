package app.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * One creator shared by the error messages of this package; [kind] selects the type: 2
 * [AuthenticationFailed], 3 [EmailPending]. Those messages parcel a single int and come back as
 * their shared instance.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        parcel.readInt()
        return when (kind) {
            2 -> AuthenticationFailed.authenticationFailed
            3 -> EmailPending.emailPending
            else -> throw IllegalArgumentException("Unknown parcel kind $kind")
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        2 -> arrayOfNulls<AuthenticationFailed>(size)
        3 -> arrayOfNulls<EmailPending>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<T?>
}
