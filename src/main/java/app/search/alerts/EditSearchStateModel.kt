package app.search.alerts

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.search.data.entity.Search
import java.util.Date

/**
 * Screen state for editing a search, parcelled so it survives process recreation.
 */
data class EditSearchStateModel(
    val search: Search,
    val hasSearchTitleError: Boolean,
    val hasImmediateAlertsError: Boolean,
    val hasDailyAlertsError: Boolean,
    val isActiveSearchChecked: Boolean?,
    val isImmediatePushChecked: Boolean,
    val isDailyPushChecked: Boolean,
    val name: String?,
    val isPushChecked: Boolean,
    val isEmailChecked: Boolean,
    val orderField: String?,
    val status: Int?,
    val filtersHashCode: String?,
    val lastViewTimestamp: Date?
) : Parcelable {

    /**
     * Seeds every toggle and field from the stored search so the form starts matching it; only the
     * error flags can be set by the caller.
     */
    constructor(
        search: Search,
        hasSearchTitleError: Boolean = false,
        hasImmediateAlertsError: Boolean = false,
        hasDailyAlertsError: Boolean = false
    ) : this(
        search = search,
        hasSearchTitleError = hasSearchTitleError,
        hasImmediateAlertsError = hasImmediateAlertsError,
        hasDailyAlertsError = hasDailyAlertsError,
        isActiveSearchChecked = search.isActiveSearchEnabled,
        isImmediatePushChecked = search.isImmediatePushEnabled,
        isDailyPushChecked = search.isDailyPushEnabled,
        name = search.name,
        isPushChecked = search.isPushEnabled,
        isEmailChecked = search.isEmailEnabled,
        orderField = search.zoneId,
        status = search.status,
        filtersHashCode = search.filters_hash_code,
        lastViewTimestamp = search.lastview_timestamp
    )

    /**
     * The form the active-search checks store the search under: the alert limit errors as given and
     * every other field from the search. The model keeps no edit flag of its own, so [isEditMode]
     * is kept in the title error slot it is read back from.
     */
    constructor(
        search: Search,
        isEditMode: Boolean?,
        isDailyPushSelected: Boolean,
        isImmediatePushSelected: Boolean
    ) : this(
        search = search,
        hasSearchTitleError = isEditMode == true,
        hasImmediateAlertsError = isDailyPushSelected,
        hasDailyAlertsError = isImmediatePushSelected,
        isActiveSearchChecked = search.isActiveSearchEnabled,
        isImmediatePushChecked = search.isImmediatePushEnabled,
        isDailyPushChecked = search.isDailyPushEnabled,
        name = search.name,
        isPushChecked = search.isPushEnabled,
        isEmailChecked = search.isEmailEnabled,
        orderField = search.zoneId,
        status = search.status,
        filtersHashCode = search.filters_hash_code,
        lastViewTimestamp = search.lastview_timestamp
    )

    /** The name field of the form, with its error flag; null while the search has no name. */
    val nullIfDuplicateFilters: RemoteNameModel?
        get() = name?.let { RemoteNameModel(it, hasSearchTitleError) }

    /** Same as [hasSearchTitleError], the slot the edit flag of the active-search checks is kept in. */
    val isEditMode: Boolean
        get() = hasSearchTitleError

    /**
     * Same as [hasSearchTitleError], under the name the alerts toggles read it; they carry it over
     * unchanged into the model they write.
     */
    val isLoading: Boolean
        get() = hasSearchTitleError

    /** Same as [hasImmediateAlertsError]: the immediate alerts limit warning is shown. */
    val showImmediateLimitWarning: Boolean
        get() = hasImmediateAlertsError

    /** Same as [hasDailyAlertsError]: the daily alerts limit warning is shown. */
    val showDailyLimitWarning: Boolean
        get() = hasDailyAlertsError

    /** Same as [isImmediatePushChecked]: in the state the screen opened with, immediate alerts were on. */
    val wasImmediateEnabled: Boolean
        get() = isImmediatePushChecked

    /** Same as [isDailyPushChecked]: in the state the screen opened with, daily alerts were on. */
    val wasDailyEnabled: Boolean
        get() = isDailyPushChecked

    /**
     * Same as [hasDailyAlertsError], under the name the alerts' decider reads it (its "immediate"
     * limits are the remote config's daily ones).
     */
    val isImmediatePushSelected: Boolean
        get() = hasDailyAlertsError

    /**
     * Same as [hasImmediateAlertsError]: the immediate switch was refused at the limit, under the
     * name the alerts' decider reads it (its "daily" limits are the remote config's realTime ones).
     */
    val isDailyPushSelected: Boolean
        get() = hasImmediateAlertsError

    /** Whether the active search is on in this state; no choice yet counts as off. */
    val currentSearchEnabled: Boolean
        get() = isActiveSearchChecked == true

    /** Same as [hasDailyAlertsError]: the daily alerts limit warning was shown. */
    val dailyLimitWarningShown: Boolean
        get() = hasDailyAlertsError

    /** Same as [hasImmediateAlertsError]: the immediate alerts limit warning was shown. */
    val immediateLimitWarningShown: Boolean
        get() = hasImmediateAlertsError

    override fun describeContents(): Int = 0

    /**
     * Write order is the wire format that EditSearchStateModelCreator reads back; add new fields
     * in the same position on both sides.
     */
    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeParcelable(search, flags)
        parcelOut.writeInt(if (hasSearchTitleError) 1 else 0)
        parcelOut.writeInt(if (hasImmediateAlertsError) 1 else 0)
        parcelOut.writeInt(if (hasDailyAlertsError) 1 else 0)
        // Nullable values get a 1/0 presence marker first, so null reads back as null instead of
        // false.
        isActiveSearchChecked?.let { isActiveSearchChecked ->
            parcelOut.writeInt(1)
            parcelOut.writeInt(if (isActiveSearchChecked) 1 else 0)
        } ?: run {
            // No value follows the 0 marker, so the reader must skip the second read in that case.
            parcelOut.writeInt(0)
        }
        parcelOut.writeInt(if (isImmediatePushChecked) 1 else 0)
        parcelOut.writeInt(if (isDailyPushChecked) 1 else 0)
        parcelOut.writeString(name)
        parcelOut.writeInt(if (isPushChecked) 1 else 0)
        parcelOut.writeInt(if (isEmailChecked) 1 else 0)
        parcelOut.writeString(orderField)
        // Same presence scheme as above: 1 then the value, or just 0 for null.
        status?.let { status ->
            parcelOut.writeInt(1)
            parcelOut.writeInt(status)
        } ?: run {
            parcelOut.writeInt(0)
        }
        parcelOut.writeString(filtersHashCode)
        // The date is written as a Serializable, so the reader must cast it back to Date.
        parcelOut.writeSerializable(lastViewTimestamp)
    }

    companion object {
        /**
         * The platform looks up a static CREATOR field, so JvmField exposes it without a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EditSearchStateModel> = EditSearchStateModelCreator()

    }
}
