package it.mivenia.android.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.navigation.ServiceId
import booking.CacheFormat
import configuration.config
import it.mivenia.android.annotations.minification.KeepDbModel
import it.mivenia.android.core.models.data.auth.SessionCookie
import kotlin.jvm.JvmField

@KeepDbModel
class User(
    var _id: Long?,
    var name: String?,
    var surname: String?,
    @JvmField var is_anonymous: Boolean?,
    @JvmField var is_current: Boolean?,
    var passtoken: String?,
    var phone: String?,
    @JvmField var username: String?,
    var currency: String?,
    var language: String?,
    var measure: String?,
    var email: String?,
    var country: String?,
    var agentId: Long?,
    var uuid: String?,
    var token: String?,
    var refreshToken: String?,
    var propertyValuationsCount: Int?,
    var unreadThreadsCount: Int?,
    var publishedAdsCount: Int
) : Parcelable {

    /**
     * Same as [_id]: the user's row id, null until the user is stored.
     */
    val id: Long?
        get() = _id

    /** Same as [_id], under the name the contact history uses. */
    val userId: Long?
        get() = _id

    /**
     * The profile picture URL
     */
    var avatarUrl: String? = null

    /**
     * Flag telling whether the full user profile has been loaded.
     */
    var isComplete: Boolean = false

    /**
     * Current User session cookies.
     * When none are set, they are built from the session cookie string.
     */
    var sessionCookies: List<SessionCookie>? = null
        get() {
            // A non-empty list that was set wins; null or empty falls back to parsing the cookie
            // string.
            if (!field.isNullOrEmpty()) {
                return field
            }

            val outList: MutableList<SessionCookie> = mutableListOf()
            if (getSessionCookieString().isNotEmpty()) {
                // "PHPSESSID=abc" splits into ["PHPSESSID", "abc"]; a value that itself holds '='
                // gives more than two parts and yields no cookie.
                val list = getSessionCookieString().split("=")

                if (list.size == 2) {
                    outList.add(SessionCookie(list[0], list[1]))
                }
            }

            // Never null: with no session id this is an empty list, and the parsed list is not
            // stored back into the field.
            return outList
        }

    /**
     * Session ID.
     */
    var sessionId: String = ""

    /**
     * Check whether ads can be shown for the current user.
     * Returns true when the user is [is_anonymous] or when [Config.isImageCachingEnabled] is disabled.
     *
     * @return true if device can show ads, false otherwise.
     */
    /** The display settings the user chose: language, currency and measurement unit. */
    data class Settings(val language: String?, val currency: String?, val measure: String?)

    /** The user's display settings; at logout they are copied onto the anonymous user. */
    fun getSettings(): Settings = Settings(language, currency, measure)

    fun setSettings(settings: Settings) {
        language = settings.language
        currency = settings.currency
        measure = settings.measure
    }

    /** The user's preferences: the country the searches run in; copied at logout like the settings. */
    fun getPreferences(): String? = country

    fun setPreferences(preferences: String?) {
        country = preferences
    }

    fun canShowAds(): Boolean {
        // A null is_anonymous counts as not anonymous here.
        return is_anonymous == true || !config.isImageCachingEnabled
    }

    /**
     * Retrieve the full name of the user by appending name and surname values.
     *
     * @return the full name of the user.
     */
    fun getFullName(): String {
        val n = name ?: ""
        val s = surname ?: ""

        // Trim drops the joining space when either part is missing, so "Ann" plus null gives
        // "Ann", and both null give "".
        return "$n $s".trim()
    }

    /**
     * @return true if the agent id is valid and hence the user is an agent, false otherwise.
     */
    fun hasAgent(): Boolean {
        return agentId != null
    }

    /** [getFullName] read as a property. */
    @get:JvmName("fullNameValue")
    val fullName: String
        get() = getFullName()

    /** Same as [hasAgent]: the user acts for an agency. */
    fun isAgency(): Boolean = hasAgent()

    /** The language the user chose, as [language]. */
    fun language(): String? = language

    /** The currency the user chose, as [currency]. */
    fun currency(): String? = currency

    /** The measurement unit the user chose, as [measure]. */
    fun measurementUnit(): String? = measure

    /**
     * Check and return true whether the user is logged in or not.
     *
     * @return true if current user is 'current' and is not 'anonymous', false otherwise (logged off).
     */
    fun isLoggedIn(): Boolean {
        // Both flags must be explicitly set; null in either means logged off.
        return is_current == true && is_anonymous == false
    }

    /** [isLoggedIn] read as a property, as most Kotlin callers do. */
    @get:JvmName("isLoggedInState")
    val isLoggedIn: Boolean
        get() = isLoggedIn()

    /**
     * Returns current phone if available and if the user is not anonymous, an empty string otherwise.
     *
     * @return phone if available, empty otherwise.
     */
    fun getPhoneIfNotAnonymous(): String {
        // A null is_anonymous lets the phone through, unlike isLoggedIn, which needs it to be
        // false.
        return if (phone != null && is_anonymous != true) {
            phone!!
        } else ""
    }

    /**
     * Format the session ID to match an API cookie format with the PHPSESSID=.. prefix.
     * Return an empty string if current session is not set.
     *
     * @return the cookie string to use in the header.
     */
    fun getSessionCookieString(): String {
        if (sessionId.isEmpty()) {
            return ""
        }

        // Keep the session id as is when it already has the prefix.
        return if (sessionId.startsWith("PHPSESSID")) {
            sessionId
        } else "PHPSESSID=$sessionId"
    }

    private val userIdsLock = Any()
    private val userIdsForServices: MutableMap<ServiceId, String> = mutableMapOf()
    /**
     * All access to the service id map goes through userIdsLock, so reads and writes from
     * different threads do not interleave.
     */
    fun getMessagingUserId(): String? {
        synchronized(userIdsLock) { return userIdsForServices[ServiceId.MESSAGING_SERVICE_ID] }
    }

    /**
     * Messaging is open to a logged-in user only; the messaging user id may still be missing and is
     * then obtained when a thread is opened.
     */
    fun isMessagingActive(): Boolean = isLoggedIn()

    /** Where the user stands with messaging: their messaging user id once known, null until then. */
    val messagingState: String?
        get() = getMessagingUserId()

    fun clearMessagingUserId() {
        synchronized(userIdsLock) { userIdsForServices.remove(ServiceId.MESSAGING_SERVICE_ID) }
    }

    fun setMessagingUserId(userId: String) {
        synchronized(userIdsLock) { userIdsForServices[ServiceId.MESSAGING_SERVICE_ID] = userId }
    }

    /** The messaging user id read and written as a property; writing null clears it. */
    @get:JvmName("messagingUserIdValue")
    @set:JvmName("messagingUserIdValue")
    var messagingUserId: String?
        get() = getMessagingUserId()
        set(value) {
            if (value == null) clearMessagingUserId() else setMessagingUserId(value)
        }

    @Suppress("DuplicatedCode")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as User

        if (email != null) {
            if (!email.equals(other.email, ignoreCase = true)) return false
        } else if (other.email != null) return false
        if (unreadThreadsCount != other.unreadThreadsCount) return false
        return if (country != null) {
            country.equals(other.country, ignoreCase = true)
        } else other.country == null
    }

    override fun hashCode(): Int {
        // The hash folds the case of email and country char by char, as equals compares them
        // ignoring case.
        var result = email?.map { it.uppercaseChar().lowercaseChar() }?.hashCode() ?: 0
        result = 31 * result + (country?.map { it.uppercaseChar().lowercaseChar() }?.hashCode() ?: 0)
        result = 31 * result + (unreadThreadsCount?.hashCode() ?: 0)
        return result
    }

    // region [IRP]

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number or flag is written as a 0/1 presence marker followed by its value only
     * when present; CREATOR must read fields in exactly this order and shape.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(_id!!)
        }
        dest.writeString(name)
        dest.writeString(surname)
        if (is_anonymous == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_anonymous!!) 1 else 0)
        }
        if (is_current == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (is_current!!) 1 else 0)
        }
        dest.writeString(passtoken)
        dest.writeString(phone)
        dest.writeString(username)
        dest.writeString(currency)
        dest.writeString(language)
        dest.writeString(measure)
        dest.writeString(email)
        dest.writeString(country)
        if (agentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(agentId!!)
        }
        dest.writeString(uuid)
        dest.writeString(token)
        dest.writeString(refreshToken)
        if (propertyValuationsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(propertyValuationsCount!!)
        }
        if (unreadThreadsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(unreadThreadsCount!!)
        }
        // Written without a marker because this field is non-null.
        dest.writeInt(publishedAdsCount)
    }

    // endregion
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> =
            CacheFormat(2)
    }
}
