package it.mivenia.android.search.data.entity

import android.os.Parcel
import android.os.Parcelable

import it.mivenia.android.annotations.minification.KeepDbModel

import java.util.Date

import app.search.type.ParcelableRef
import logging.Logger
import app.parcel3.ParcelableFactory
import geography.DrawnGeography

@KeepDbModel
class Search(
    @JvmField var _id: Long? = null,

    @JvmField var creation_timestamp: Date? = null,

    @JvmField var filters_hash_code: String? = null,

    @JvmField var has_local_changes: Boolean? = false,

    @JvmField var lastmodification_timestamp: Int? = 0,

    @JvmField var lastview_timestamp: Date? = null,

    @JvmField var name: String? = null,

    @JvmField var numviews: Int? = 0,

    @JvmField var remote_id: String? = null,

    @JvmField var status: Int? = 0,

    @JvmField var version: String? = null,

    @JvmField var user_id: Long? = null,

    @JvmField var filters: Map<*, *>? = null,

    // notification handling
    @JvmField var lastReceivedPushTimestamp: Long? = null,
    @JvmField var lastInteractionPushTimestamp: Long? = null,

    @JvmField var isPushEnabled: Boolean = true,

    @JvmField var isEmailEnabled: Boolean = true,

    @JvmField var isImmediatePushEnabled: Boolean = false,

    @JvmField var isDailyPushEnabled: Boolean = false,

    @JvmField var totNewAds: Int = 0,

    @JvmField var notificationTimestamps: String? = null,

    @JvmField var isActiveSearchEnabled: Boolean? = null,

    @JvmField var pushIds: String? = null,

    @Transient var isSynced: Boolean = false,

    @Transient var label: String? = null,

    @Transient var description: String? = null,

    @Transient var sortOrder: Int = 0,

    @Transient var zoneId: String? = "OF0",

    @Transient var zoneName: String? = "OD0",

    @Transient var locationRef: ParcelableRef? = null,

    @Transient val originUrl: String? = null,

    @Transient val shareUrl: String? = null,

    @Transient var deepLink: String? = null
) : Cloneable, Parcelable {

    @Transient var sortField: String? = null

    /** The field the results are sorted by (the id of a sort option, "OF0" the default); same as [zoneId], the order field the request sends. */
    var sortKey: String?
        get() = zoneId
        set(value) { zoneId = value }

    /** The direction the results are sorted in, with [sortKey]; same as [zoneName]. */
    var sortDirection: String?
        get() = zoneName
        set(value) { zoneName = value }

    @Transient var geography: DrawnGeography? = null

    // Set when the search was opened from a push notification; lastNotificationId and alertType
    // name that notification.
    @Transient var fromPush: Boolean = false

    @Transient var lastNotificationId: String? = null

    @Transient var alertType: String? = null

    /** Where the search's location comes from: [locationRef], e.g. a "search in this area". */
    val locationSource: ParcelableRef?
        get() = locationRef

    /** Same as [_id]: the search's row id, null until the search is stored. */
    val id: Long?
        get() = _id

    /** The remote id without its prefix, as the server's notification calls take it. */
    fun getRemoteId(): String = searchId

    /**
     * Returns remote_id without its S_01_ or R_01_ prefix,
     * or "0" when it is missing or has neither prefix.
     *
     * @return search id
     */
    val searchId: String
        get() {
            // Falls back to "0" when remote_id is null or has neither prefix. For example,
            // "S_01_123" gives "123" and "X_9" gives "0".
            var searchId = "0"
            if (remote_id != null) {
                if (remote_id!!.startsWith("S_01_")) {
                    searchId = remote_id!!.removePrefix("S_01_")
                } else if (remote_id!!.startsWith("R_01_")) {
                    searchId = remote_id!!.removePrefix("R_01_")
                }
            }

            return searchId
        }

    // The category, contract and sort of the search, as its filters and sort field hold them.
    val category: String? get() = filters?.get("categoria")?.toString()
    val contract: String? get() = filters?.get("contratto")?.toString()
    val sort: String? get() = sortField

    // Returns null instead of throwing, and logs the reason when cloning is refused.
    fun copy(): Search? {
        try {
            return this.clone() as Search
        } catch (e: CloneNotSupportedException) {
            Logger.info("Search", e.message)
            return null
        }

    }

    // The clone is shallow. The filters map and locationRef are shared with the original, so
    // markLoaded() on a copy also changes the original's filters.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /** A [copy] with a filters map of its own, so editing the copy's filters leaves this search as it is. */
    fun deepCopy(): Search? = copy()?.also { it.filters = filters?.let { map -> LinkedHashMap(map) } }

    // Does nothing when filters is null.
    fun markLoaded() {
        (filters as? MutableMap<Any?, Any?>)?.put("search_loaded", "1")
    }

    /**
     * Brings [filters_hash_code] up to date with the filters, hashed over all of them the way saved
     * searches are hashed, so that a search whose filters changed no longer matches the old hash.
     */
    fun normalize() {
        @Suppress("UNCHECKED_CAST")
        filters_hash_code = app.search7.SearchSerializer.computeHash(
            filters as? Map<String, String?>,
            null,
            com.google.gson.Gson(),
        )
    }

    // Identity rests only on _id. Two searches with a null _id compare equal whatever their other
    // fields hold.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val search = other as Search?

        return if (_id != null) _id == search!!._id else search!!._id == null

    }

    // Kept consistent with equals: every search with a null _id hashes to 0.
    override fun hashCode(): Int {
        return if (_id != null) _id!!.hashCode() else 0
    }

    override fun toString(): String {
        return "Search{" +
                "name='" + name + '\''.toString() +
                ", filters=" + filters +
                '}'.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is written as a 1/0 presence flag, followed by the value only when
        // the flag is 1. The read side must consume fields in exactly this order and with the same
        // flags.
        dest.writeInt(if (_id != null) 1 else 0)
        _id?.let { dest.writeLong(_id!!) }
        dest.writeSerializable(creation_timestamp)
        dest.writeString(filters_hash_code)
        dest.writeInt(if (has_local_changes != null) 1 else 0)
        has_local_changes?.let { dest.writeInt(if (has_local_changes!!) 1 else 0) }
        dest.writeInt(if (lastmodification_timestamp != null) 1 else 0)
        lastmodification_timestamp?.let { dest.writeInt(lastmodification_timestamp!!) }
        dest.writeSerializable(lastview_timestamp)
        dest.writeString(name)
        dest.writeInt(if (numviews != null) 1 else 0)
        numviews?.let { dest.writeInt(numviews!!) }
        dest.writeString(remote_id)
        dest.writeInt(if (status != null) 1 else 0)
        status?.let { dest.writeInt(status!!) }
        dest.writeString(version)
        dest.writeInt(if (user_id != null) 1 else 0)
        user_id?.let { dest.writeLong(user_id!!) }
        // The map is written as its size, then alternating keys and values. Parcel.writeValue
        // throws for key or value types it cannot write.
        dest.writeInt(if (filters != null) 1 else 0)
        if (filters != null) {
            dest.writeInt(filters!!.size)
            for ((key, value) in filters!!)
            {
                dest.writeValue(key)
                dest.writeValue(value)
            }
        }
        dest.writeInt(if (lastReceivedPushTimestamp != null) 1 else 0)
        lastReceivedPushTimestamp?.let { dest.writeLong(lastReceivedPushTimestamp!!) }
        dest.writeInt(if (lastInteractionPushTimestamp != null) 1 else 0)
        lastInteractionPushTimestamp?.let { dest.writeLong(lastInteractionPushTimestamp!!) }
        // Non-null Booleans are written as a single 0/1 int with no presence flag.
        dest.writeInt(if (isPushEnabled) 1 else 0)
        dest.writeInt(if (isEmailEnabled) 1 else 0)
        dest.writeInt(if (isImmediatePushEnabled) 1 else 0)
        dest.writeInt(if (isDailyPushEnabled) 1 else 0)
        dest.writeInt(totNewAds)
        dest.writeString(notificationTimestamps)
        dest.writeInt(if (isActiveSearchEnabled != null) 1 else 0)
        isActiveSearchEnabled?.let { dest.writeInt(if (isActiveSearchEnabled!!) 1 else 0) }
        dest.writeString(pushIds)
        dest.writeInt(if (isSynced) 1 else 0)
        dest.writeString(label)
        dest.writeString(description)
        dest.writeInt(sortOrder)
        dest.writeString(zoneId)
        dest.writeString(zoneName)
        // locationRef may be null, and Parcel.writeParcelable writes a null marker for it.
        dest.writeParcelable(this.locationRef, flags)
        dest.writeString(originUrl)
        dest.writeString(shareUrl)
        dest.writeString(deepLink)

    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Search> = ParcelableFactory(23) as Parcelable.Creator<Search>
    }
}
