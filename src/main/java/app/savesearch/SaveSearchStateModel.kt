package app.savesearch

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.search.data.entity.Search

/**
 * Editable state of a saved search. Every field except the error flags defaults from the given
 * search, so a model built from only a search mirrors its stored settings.
 */
data class SaveSearchStateModel(
    val search: Search,
    val hasSearchNameError: Boolean = false,
    val hasImmediateAlertsError: Boolean = false,
    val hasDailyAlertsError: Boolean = false,
    val name: String? = search.name,
    val isPushChecked: Boolean = search.isPushEnabled,
    val isEmailChecked: Boolean = search.isEmailEnabled,
    val isImmediatePushChecked: Boolean = search.isImmediatePushEnabled,
    val isDailyPushChecked: Boolean = search.isDailyPushEnabled,
    val isActiveSearchChecked: Boolean? = search.isActiveSearchEnabled,
    val orderField: String? = search.zoneId,
    val filtersHashCode: String? = search.filters_hash_code,
) : Parcelable {

    /**
     * The form the alert switches of the save search screen store the search under, naming the
     * three flags they carry by what the switches decide: [isUserEligibleToImmediateAlerts] is set
     * when immediate alerts were refused over a limit, [isSwitchOnDailyNotifications] when the
     * daily limit warning stays shown, and [areaLabel] carries the name error over. Every other
     * field defaults from the search.
     */
    constructor(
        search: Search,
        areaLabel: Boolean,
        isUserEligibleToImmediateAlerts: Boolean,
        isSwitchOnDailyNotifications: Boolean,
    ) : this(
        search = search,
        hasSearchNameError = areaLabel,
        hasImmediateAlertsError = isUserEligibleToImmediateAlerts,
        hasDailyAlertsError = isSwitchOnDailyNotifications,
    )

    /** Same as [hasSearchNameError], under the name the alert switches carry it over with. */
    val areaLabel: Boolean
        get() = hasSearchNameError

    /** Same as [hasImmediateAlertsError], under the name the alert switches set it with. */
    val isUserEligibleToImmediateAlerts: Boolean
        get() = hasImmediateAlertsError

    /** Same as [hasDailyAlertsError], under the name the alert switches set it with. */
    val isSwitchOnDailyNotifications: Boolean
        get() = hasDailyAlertsError

    /**
     * No file descriptors are written, so no special contents are flagged.
     */
    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format that SaveSearchStateModelCreator reads back. Booleans
     * are stored as ints, 1 for true and 0 for false.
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
        // A null flag is written as a single 0, otherwise as 1 followed by the value
        val activeSearchChecked = isActiveSearchChecked
        if (activeSearchChecked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, false is written as the two ints 1, 0, and null as the single int 0.
            dest.writeInt(if (activeSearchChecked) 1 else 0)
        }
        dest.writeString(orderField)
        dest.writeString(filtersHashCode)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SaveSearchStateModel> = SaveSearchStateModelCreator
    }
}
