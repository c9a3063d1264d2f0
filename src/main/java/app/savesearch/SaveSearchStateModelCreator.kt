/*
 * Rebuilds a SaveSearchStateModel from a parcel by reading the values in exactly the order
 * writeToParcel writes them, so a change to one order must be made to the other.
 */
package app.savesearch

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.search.data.entity.Search

internal object SaveSearchStateModelCreator : Parcelable.Creator<SaveSearchStateModel> {
  override fun createFromParcel(source: Parcel): SaveSearchStateModel {
    // The search is read with the model's class loader, and a null search makes the !! throw.
    val _search = source.readParcelable<Search>(SaveSearchStateModel::class.java.classLoader)!!
    val _hasSearchNameError = source.readInt() != 0
    val _hasImmediateAlertsError = source.readInt() != 0
    val _hasDailyAlertsError = source.readInt() != 0
    val _selectedSearchName = source.readString()
    val _isPushEnabled = source.readInt() != 0
    val _isEmailEnabled = source.readInt() != 0
    val _isImmediatePushEnabled = source.readInt() != 0
    val _isDailyPushEnabled = source.readInt() != 0
    // A leading 0 means null; otherwise the next int holds the flag.
    val `_isActiveSearchEnabled` =  if (source.readInt() == 0) null else source.readInt() != 0
    val _selectedOrder = source.readString()
    val _filtersHashCode = source.readString()
    // Arguments are positional in primary constructor order, so none of the search-derived
    // defaults apply.
    return SaveSearchStateModel(_search,_hasSearchNameError,_hasImmediateAlertsError,_hasDailyAlertsError,_selectedSearchName,_isPushEnabled,_isEmailEnabled,_isImmediatePushEnabled,_isDailyPushEnabled,_isActiveSearchEnabled,_selectedOrder,_filtersHashCode)
  }

  override fun newArray(size: Int): Array<SaveSearchStateModel?> = arrayOfNulls(size)
}
