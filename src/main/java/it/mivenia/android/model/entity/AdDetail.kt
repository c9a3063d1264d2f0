package it.mivenia.android.model.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.mivenia.android.annotations.minification.KeepDbModel
import java.util.Date

/**
 * Database row of an ad the user has seen, saved or annotated: its note, views, state flags and
 * the ad's properties as a JSON string. Every column is nullable except the remote id.
 *
 * [status] holds the state flags (1 is UNKNOWN); the accessor functions read the same columns
 * under the names the insert adapter binds them with.
 */
@KeepDbModel
class AdDetail(
    var id: Long? = null,
    var adId: String? = null,
    var hasLocalChanges: Boolean? = null,
    @get:JvmName("getIsRemoteDisabled")
    var isRemoteDisabled: Boolean? = null,
    var lastviewTimestamp: Date? = null,
    var note: String? = null,
    var noteTimestamp: Date? = null,
    var numViews: Int? = null,
    var remoteTimestamp: Int? = null,
    var status: Int? = null,
    var properties: String? = null,
    var userId: Long? = null,
    var price: Long? = null,
    var surface: Int? = null,
    var rooms: Int? = null,
    var creationDate: Date? = null,
    var uuid: String? = null,
    var remoteId: String? = null,
) {
    /**
     * The state flags; changed through [setState].
     */
    val state: Int? get() = status

    /**
     * The ad's properties as stored, a JSON object.
     */
    val rawProperties: String? get() = properties

    /**
     * The ad's properties JSON as the ad mapper decodes it; same as [properties].
     */
    val json: String? get() = properties

    /**
     * The ad's properties parsed from [properties]; empty when there are none.
     */
    val propertiesMap: Map<String, Any?>
        get() {
            val json = properties
            if (json.isNullOrEmpty()) return emptyMap()
            return Gson().fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()
        }

    /**
     * Whether [properties] holds an ad summary (the search list's ad data, as the kotlinx
     * serializer writes it, with its "topology" object) rather than a full ad that Gson reads
     * untyped.
     */
    val isSummary: Boolean
        get() = propertiesMap["topology"] is Map<*, *>

    fun setState(state: Int) {
        status = state
    }

    fun resetNumViews() {
        numViews = 0
    }

    fun resetStatus() {
        status = 0
    }

    fun getNoteText(): String? = note

    fun id(): Long? = id

    /** The local row id ("_id"); same as [id]. */
    val localId: Long? get() = id

    fun adId(): String? = adId

    fun hasLocalChanges(): Boolean? = hasLocalChanges

    fun isRemoteDisabled(): Boolean? = isRemoteDisabled

    fun lastViewTimestamp(): Date? = lastviewTimestamp

    /** When the user last viewed the ad; same as [lastviewTimestamp]. */
    val lastViewTimestamp: Date? get() = lastviewTimestamp

    /**
     * The ad's properties by name, read from [properties] and written back to it as a JSON
     * object; setting it replaces all the properties.
     */
    var attributes: Map<String, Any?>
        get() = propertiesMap
        set(value) {
            properties = Gson().toJson(value)
        }

    fun note(): String? = note

    fun noteTimestamp(): Date? = noteTimestamp

    /**
     * When the note was last changed.
     */
    fun getNoteUpdatedAt(): Date? = noteTimestamp

    fun numViews(): Int? = numViews

    fun remoteTimestamp(): Int? = remoteTimestamp

    fun status(): Int? = status

    fun properties(): String? = properties

    fun userId(): Long? = userId

    fun price(): Long? = price

    fun surface(): Int? = surface

    fun rooms(): Int? = rooms

    fun creationDate(): Date? = creationDate

    /** The ad's date: when it was first stored. */
    val date: Date? get() = creationDate

    fun uuid(): String? = uuid

    /**
     * The remote id column is NOT NULL; a row not yet known remotely stores an empty id.
     */
    fun remoteId(): String = remoteId ?: ""
}
