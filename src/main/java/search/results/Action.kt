/*
 * Reads a SearchStateModel back from a parcel field by field; a nullable number or flag comes as a
 * presence int before its value, and every flag is an int where nonzero means true.
 */
package search.results

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.search.data.entity.Search
import ui.filters.DisplayMode
import java.util.Date

/**
 * Rebuilds [SearchStateModel] values from a parcel, reading the fields in the order
 * [SearchStateModel.writeToParcel] writes them; [kind] is the number the model's creator is
 * registered under.
 */
class Action(@JvmField val kind: Int) : Parcelable.Creator<SearchStateModel> {

    @Suppress("DEPRECATION")
    override fun createFromParcel(parcel: Parcel): SearchStateModel {
        // The model's class loader is passed so the parcelled Search and DisplayMode classes can
        // be found.
        val loader = SearchStateModel::class.java.classLoader
        // Both parcelables must be present; a null here throws.
        val search = parcel.readParcelable<Search>(loader)!!
        val startMode = parcel.readParcelable<DisplayMode>(loader)!!
        val name = parcel.readString()
        val orderField = parcel.readString()
        // A 0 marker gives null with no value read; a marker 1 then 5 gives 5.
        val status = if (parcel.readInt() == 0) null else parcel.readInt()
        val filtersHashCode = parcel.readString()
        val lastViewTimestamp = parcel.readSerializable() as Date?
        val isImmediatePushEnabled = parcel.readInt() != 0
        val isDailyPushEnabled = parcel.readInt() != 0
        // Marker 0 gives null; marker 1 then 0 gives false.
        val isActiveSearchEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val isEmailEnabled = parcel.readInt() != 0
        val isPushEnabled = parcel.readInt() != 0
        return SearchStateModel(
            search,
            startMode,
            name,
            orderField,
            status,
            filtersHashCode,
            lastViewTimestamp,
            isImmediatePushEnabled,
            isDailyPushEnabled,
            isActiveSearchEnabled,
            isEmailEnabled,
            isPushEnabled,
        )
    }

    override fun newArray(size: Int): Array<SearchStateModel?> = arrayOfNulls(size)
}
