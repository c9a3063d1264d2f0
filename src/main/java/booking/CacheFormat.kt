/*
 * Turns parcel data back into User objects for Android's Parcelable machinery. Only kind 2 is
 * read; a creator built with any other kind throws on its first createFromParcel call.
 */
package booking

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.model.entity.User

/**
 * Reads users back from parcels; [kind] 2 reads a [User] in the order its writeToParcel writes
 * the fields (a nullable field is preceded by a 0/1 presence flag).
 */
class CacheFormat(private val kind: Int) : Parcelable.Creator<User> {

    /**
     * Reads are positional, so adding, removing or reordering a field here without the same change
     * in the writer shifts every later value.
     */
    override fun createFromParcel(parcel: Parcel): User = when (kind) {
        // For a nullable field, a leading int of 0 means null and nothing more is read; otherwise
        // the next value follows, so 1 then 42L gives _id = 42. publishedAdsCount has no flag.
        2 -> User(
            _id = if (parcel.readInt() == 0) null else parcel.readLong(),
            name = parcel.readString(),
            surname = parcel.readString(),
            is_anonymous = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            is_current = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            passtoken = parcel.readString(),
            phone = parcel.readString(),
            username = parcel.readString(),
            currency = parcel.readString(),
            language = parcel.readString(),
            measure = parcel.readString(),
            email = parcel.readString(),
            country = parcel.readString(),
            agentId = if (parcel.readInt() == 0) null else parcel.readLong(),
            uuid = parcel.readString(),
            token = parcel.readString(),
            refreshToken = parcel.readString(),
            propertyValuationsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
            unreadThreadsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
            publishedAdsCount = parcel.readInt(),
        )
        else -> throw IllegalStateException("Unknown parcel kind $kind")
    }

    /**
     * Gives an array of nulls of the requested size for the parcel to fill; size 0 gives an empty
     * array.
     */
    override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
}
