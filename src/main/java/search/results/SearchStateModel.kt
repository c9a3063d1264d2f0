/*
 * Holds the display state of a saved search, with each field defaulting from the wrapped Search,
 * and flattens it into a Parcel. writeToParcel writes the fields in a fixed order and puts a
 * presence flag before the nullable number and boolean, so the reader behind CREATOR has to
 * consume them in that same order.
 */
package search.results

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.search.data.entity.Search
import ui.filters.DefaultMode
import ui.filters.DisplayMode
import java.util.Date

/**
 * Search state parcelable data associated to the current search.
 */
data class SearchStateModel(
    val search: Search,
    val startMode: DisplayMode = DefaultMode,
    val name: String? = search.name,
    val orderField: String? = search.zoneId,
    val status: Int? = search.status,
    val filtersHashCode: String? = search.filters_hash_code,
    val lastViewTimestamp: Date? = search.lastview_timestamp,
    val isImmediatePushEnabled: Boolean = search.isImmediatePushEnabled,
    val isDailyPushEnabled: Boolean = search.isDailyPushEnabled,
    val isActiveSearchEnabled: Boolean? = search.isActiveSearchEnabled,
    val isEmailEnabled: Boolean = search.isEmailEnabled,
    val isPushEnabled: Boolean = search.isPushEnabled
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(search, flags)
        writeParcelable(startMode, flags)
        writeString(name)
        writeString(orderField)
        // The nullable status is written as a 0/1 presence flag, followed by the value only when
        // it is present: status 3 becomes 1 then 3, and null becomes just 0.
        when (status) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(status)
            }
        }
        writeString(filtersHashCode)
        writeSerializable(lastViewTimestamp)
        writeInt(if (isImmediatePushEnabled) 1 else 0)
        writeInt(if (isDailyPushEnabled) 1 else 0)
        // This uses the same flag scheme, but the value itself is also encoded as 1 or 0, so true
        // becomes 1,1, false becomes 1,0 and null becomes 0.
        when (isActiveSearchEnabled) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (isActiveSearchEnabled) 1 else 0)
            }
        }
        writeInt(if (isEmailEnabled) 1 else 0)
        writeInt(if (isPushEnabled) 1 else 0)
    }

    companion object {

        /**
         * [Parcelable.Creator] for [SearchStateModel] data class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchStateModel> = Action(1)
    }
}
