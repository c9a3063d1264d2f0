/*
 * Rebuilds app objects from a Parcel and makes typed arrays for them, for whichever type the
 * creator's kind picks. Kinds 1 to 5 go through readBundle, which walks a safe-parcel object with
 * SafeParcelReader. Kind 23 goes through readSearch, where each nullable primitive is preceded by
 * a presence flag. The other kinds read their fields in place. Both methods throw
 * IllegalArgumentException for a kind they do not list.
 */
package app.parcel3

import android.os.Parcel
import android.os.Parcelable
import app.model.Agent
import app.model.Location
import app.model.Phone
import app.model.ScheduleDay
import app.parcel.bundles.BundleParcelA
import app.parcel.bundles.BundleParcelB
import app.parcel.bundles.BundleParcelC
import app.parcel.bundles.BundleParcelD
import app.parcel.bundles.BundleParcelE
import app.search.type.ParcelableRef
import app.social.SocialUser
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import it.mivenia.android.search.data.entity.Search
import java.util.Date

/**
 * One creator shared by several parcelable types; [kind] selects the type: 1 to 5 the bundle
 * parcels A to E, 12 [Agent], 13 [Location], 14 [Phone], 15 [ScheduleDay], 22 [SocialUser],
 * 23 [Search]. Each branch reads the fields in the order its writeToParcel wrote them.
 */
class ParcelableFactory(private val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * The kind is fixed when the creator is built, so one instance only ever yields one type.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        1 -> BundleParcelA(readBundle(parcel))
        2 -> BundleParcelB(readBundle(parcel))
        3 -> BundleParcelC(readBundle(parcel))
        4 -> BundleParcelD(readBundle(parcel))
        5 -> BundleParcelE(readBundle(parcel))
        // Agent reads a long, then two strings that must be present (a null one makes !! throw
        // NullPointerException), then two strings that may be null.
        12 -> Agent(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
        )
        // The two doubles come before the two nullable strings; Kotlin evaluates arguments left to
        // right, which keeps them in parcel order.
        13 -> Location(parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readString())
        14 -> Phone(parcel.readString(), parcel.readString()!!)
        // Booleans travel as ints, and any nonzero value reads as true; a missing string list
        // makes !! throw.
        15 -> ScheduleDay(
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )
        22 -> SocialUser(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )
        23 -> readSearch(parcel)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }

    /**
     * Each array is made with the concrete element class of its kind; the unchecked cast only fits
     * the Creator<Any?> signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        1 -> arrayOfNulls<BundleParcelA>(size)
        2 -> arrayOfNulls<BundleParcelB>(size)
        3 -> arrayOfNulls<BundleParcelC>(size)
        4 -> arrayOfNulls<BundleParcelD>(size)
        5 -> arrayOfNulls<BundleParcelE>(size)
        12 -> arrayOfNulls<Agent>(size)
        13 -> arrayOfNulls<Location>(size)
        14 -> arrayOfNulls<Phone>(size)
        15 -> arrayOfNulls<ScheduleDay>(size)
        22 -> arrayOfNulls<SocialUser>(size)
        23 -> arrayOfNulls<Search>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<Any?>

    /** Reads the safe parcelable holding a single bundle as field 1; other fields are skipped. */
    private fun readBundle(parcel: Parcel): android.os.Bundle {
        // The returned value is the end position of this object's data, and the loop below reads
        // fields until it gets there.
        val end = SafeParcelReader.validateObjectHeader(parcel)
        var bundle: android.os.Bundle? = null
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            // If field 1 appears more than once, the last bundle read wins.
            if (SafeParcelReader.getFieldId(header) == 1) {
                bundle = SafeParcelReader.createBundle(parcel, header)
            } else {
                SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        // This fails when the field reads did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end)
        // An object without field 1 yields an empty bundle, never null.
        return bundle ?: android.os.Bundle()
    }

    private fun readSearch(parcel: Parcel): Search {
        val loader = Search::class.java.classLoader
        // A nullable primitive is an int flag followed by the value only when the flag is nonzero;
        // for example, flag 1 then long 42 gives id 42, and flag 0 gives null with nothing more
        // read.
        val id = if (parcel.readInt() != 0) parcel.readLong() else null
        val creationTimestamp = parcel.readSerializable() as Date?
        val filtersHashCode = parcel.readString()
        // This reads two ints, a presence flag and then the boolean itself.
        val hasLocalChanges = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        val lastModificationTimestamp = if (parcel.readInt() != 0) parcel.readInt() else null
        val lastViewTimestamp = parcel.readSerializable() as Date?
        val name = parcel.readString()
        val numViews = if (parcel.readInt() != 0) parcel.readInt() else null
        val remoteId = parcel.readString()
        val status = if (parcel.readInt() != 0) parcel.readInt() else null
        val version = parcel.readString()
        val userId = if (parcel.readInt() != 0) parcel.readLong() else null
        // Filters are a flag, then a count, then that many key/value pairs read with Search's
        // class loader; LinkedHashMap keeps parcel order, and a repeated key keeps its last value.
        val filters = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val map = LinkedHashMap<Any?, Any?>(size)
            repeat(size) {
                val key = parcel.readValue(loader)
                map[key] = parcel.readValue(loader)
            }
            map
        } else {
            null
        }
        val lastReceivedPushTimestamp = if (parcel.readInt() != 0) parcel.readLong() else null
        val lastInteractionPushTimestamp = if (parcel.readInt() != 0) parcel.readLong() else null
        // The arguments from isPushEnabled on are read inside this call, in source order, so
        // reordering these named arguments would change which parcel value each field gets.
        return Search(
            _id = id,
            creation_timestamp = creationTimestamp,
            filters_hash_code = filtersHashCode,
            has_local_changes = hasLocalChanges,
            lastmodification_timestamp = lastModificationTimestamp,
            lastview_timestamp = lastViewTimestamp,
            name = name,
            numviews = numViews,
            remote_id = remoteId,
            status = status,
            version = version,
            user_id = userId,
            filters = filters,
            lastReceivedPushTimestamp = lastReceivedPushTimestamp,
            lastInteractionPushTimestamp = lastInteractionPushTimestamp,
            isPushEnabled = parcel.readInt() != 0,
            isEmailEnabled = parcel.readInt() != 0,
            isImmediatePushEnabled = parcel.readInt() != 0,
            isDailyPushEnabled = parcel.readInt() != 0,
            totNewAds = parcel.readInt(),
            notificationTimestamps = parcel.readString(),
            isActiveSearchEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            pushIds = parcel.readString(),
            isSynced = parcel.readInt() != 0,
            label = parcel.readString(),
            description = parcel.readString(),
            sortOrder = parcel.readInt(),
            zoneId = parcel.readString(),
            zoneName = parcel.readString(),
            locationRef = parcel.readParcelable(ParcelableRef::class.java.classLoader),
            originUrl = parcel.readString(),
            shareUrl = parcel.readString(),
            deepLink = parcel.readString(),
        )
    }
}
