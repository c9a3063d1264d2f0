package app.search

import android.os.Parcel
import android.os.Parcelable
import app.advertiser.PagedAd
import app.analytics2.EntryPoint
import app.model.AgencyDetailUiModel
import lorrirex.SwitchingParcelCreator

/**
 * Fields are written in declaration order, and each nullable primitive or inline parcelable is
 * preceded by an int marker, 1 when present and 0 when absent. Any reader must consume them in
 * exactly this order.
 */
class SearchCriteria(
    val location: AgencyDetailUiModel?,
    val latitude: Double?,
    val longitude: Double?,
    val zone: PagedAd?,
    val label: String?,
    val sortOption: EntryPoint?
) : Parcelable {
    /** The agency the search is about; same as [location]. */
    val agency: AgencyDetailUiModel?
        get() = location

    /** The listing page the search starts from; same as [zone]. */
    val pagedAd: PagedAd?
        get() = zone

    /** Where the search was opened from; same as [sortOption]. */
    val entryPoint: EntryPoint?
        get() = sortOption

    /** The selected label; same as [label]. */
    val selection: String?
        get() = label

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(location, flags)
        latitude?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        longitude?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: dest.writeInt(0)
        zone?.let {
            dest.writeInt(1)
            // The zone is written inline after its marker rather than through writeParcelable, so
            // no class name precedes its fields.
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(label)
        dest.writeParcelable(sortOption, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCriteria> = SwitchingParcelCreator<Any>(16) as Parcelable.Creator<SearchCriteria>
    }
}
