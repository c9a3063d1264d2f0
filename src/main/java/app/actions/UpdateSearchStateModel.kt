/*
 * Holds the edit sheet's state for one Search: three error flags set by the caller, plus a
 * snapshot of the search's name, switches, zone id and filters hash taken as defaults at
 * construction. Being vals, the snapshot fields do not follow later changes to the Search, so a
 * new instance must be built after each edit. Writing here and reading in SearchStateCreator must
 * keep the same field order.
 */
package app.actions

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.search.data.entity.Search

data class UpdateSearchStateModel(
    val search: Search,
    val hasSearchNameError: Boolean = false,
    val hasImmediateAlertsError: Boolean = false,
    val hasDailyAlertsError: Boolean = false,
    val name: String? = search.name,
    val isPushChecked: Boolean = search.isPushEnabled,
    val isEmailChecked: Boolean = search.isEmailEnabled,
    val isImmediatePushChecked: Boolean = search.isImmediatePushEnabled,
    val isDailyPushChecked: Boolean = search.isDailyPushEnabled,
    val orderField: String? = search.zoneId,
    val filtersHashCode: String? = search.filters_hash_code
) : Parcelable {
    /**
     * The state of [search] with the three error flags given and every other field read from the
     * search, as Java callers build it; [defaults] is the mask of the fields left to their defaults.
     */
    constructor(
        search: Search,
        hasSearchNameError: Boolean,
        hasImmediateAlertsError: Boolean,
        hasDailyAlertsError: Boolean,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(search, hasSearchNameError, hasImmediateAlertsError, hasDailyAlertsError)

    override fun describeContents(): Int = 0
    /**
     * The order is: search, three error flags, name, four switches as 1 or 0, orderField, then
     * filtersHashCode. The strings may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(search, flags)
        dest.writeInt(if (hasSearchNameError) 1 else 0)
        dest.writeInt(if (hasImmediateAlertsError) 1 else 0)
        dest.writeInt(if (hasDailyAlertsError) 1 else 0)
        dest.writeString(name)
        dest.writeInt(if (isPushChecked) 1 else 0)
        dest.writeInt(if (isEmailChecked) 1 else 0)
        dest.writeInt(if (isImmediatePushChecked) 1 else 0)
        dest.writeInt(if (isDailyPushChecked) 1 else 0)
        dest.writeString(orderField)
        dest.writeString(filtersHashCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateSearchStateModel> =
            SearchStateCreator()
    }
}
