/*
 * Snapshot of a user's account that moves between components as a Parcelable: identity, contact
 * details, login flags and unread or count badges. writeToParcel and the Parcel constructor must
 * keep one field order. That order is a long, six strings, three boolean ints, a string, a boolean
 * int, three nullable ints, and then two boolean ints. Booleans are stored as 1 or 0. Each
 * nullable count is stored as a presence flag, and its value follows only when the count is
 * present.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val id: Long,
    val name: String?,
    val surname: String?,
    val fullName: String?,
    val username: String?,
    val email: String?,
    val phoneNumber: String?,
    val isLoggedIn: Boolean,
    val isCurrent: Boolean,
    val isAnonymous: Boolean,
    val avatarUrl: String?,
    val isComplete: Boolean,
    val unreadNotificationPushCount: Int?,
    val unreadThreadsCount: Int?,
    val propertyValuationsCount: Int?,
    val isAnonymousOrSyncDisabled: Boolean,
    val isAgent: Boolean,
) : Parcelable {

    /**
     * This user info with [totalCount], the count of new ads of the user's saved searches, as its
     * unread notification count.
     */
    fun copy(totalCount: Int?): UserInfo = copy(unreadNotificationPushCount = totalCount)

    /** The user's login status, which the screens following the user compare: logged in or not. */
    val status: Boolean
        get() = isLoggedIn

    /**
     * Reads fields in writeToParcel order, and any nonzero int reads as true. For a count, a 0
     * flag gives null and no value is read, so a mismatch here would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(surname)
        parcel.writeString(fullName)
        parcel.writeString(username)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeInt(if (isLoggedIn) 1 else 0)
        parcel.writeInt(if (isCurrent) 1 else 0)
        parcel.writeInt(if (isAnonymous) 1 else 0)
        parcel.writeString(avatarUrl)
        parcel.writeInt(if (isComplete) 1 else 0)
        // Nullable counts are written as a presence flag followed by the value
        val unreadNotificationPushCount = unreadNotificationPushCount
        if (unreadNotificationPushCount == null) {
            parcel.writeInt(0)
        } else {
            // A count of 5 is written as 1 then 5, while null writes a single 0.
            parcel.writeInt(1)
            parcel.writeInt(unreadNotificationPushCount)
        }
        val unreadThreadsCount = unreadThreadsCount
        if (unreadThreadsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unreadThreadsCount)
        }
        val propertyValuationsCount = propertyValuationsCount
        if (propertyValuationsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(propertyValuationsCount)
        }
        parcel.writeInt(if (isAnonymousOrSyncDisabled) 1 else 0)
        parcel.writeInt(if (isAgent) 1 else 0)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
