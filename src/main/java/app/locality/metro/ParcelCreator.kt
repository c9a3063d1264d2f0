/*
 * Recreates the three metro state models from a parcel, with the type chosen by i: 0 for
 * GeneralStateModel, 1 for MetroStateModel, any other value for ZoomStateModel. Each branch must
 * read fields in the exact order its model writes them, and newArray must make the same choice by
 * i.
 */
package app.locality.metro

import android.os.Parcel
import android.os.Parcelable
import app.bridge.StationFilter
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.metro.data.database.model.MetroStation

/**
 * Unchecked casts turn each branch's concrete model into T.
 */
@Suppress("UNCHECKED_CAST")
internal class ParcelCreator<T>(val i: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        return when (this.i) {
            0 -> {
                // Order matches GeneralStateModel.writeToParcel: the enum name, then four ints
                // where nonzero means true; an unknown or null name throws.
                val metroChild = MetroChild.valueOf(parcel.readString()!!)
                val isSearchBarEnabled = parcel.readInt() != 0
                val isToggleMenuVisible = parcel.readInt() != 0
                val isLoading = parcel.readInt() != 0
                val isError = parcel.readInt() != 0
                GeneralStateModel(
                    metroChild,
                    isSearchBarEnabled,
                    isToggleMenuVisible,
                    isLoading,
                    isError
                )
            }
            1 -> {
                val metroLocationResult =
                    parcel.readParcelable<Location>(MetroStateModel::class.java.classLoader)
                // Each nullable value is preceded by a presence int: 0 gives null, and anything
                // else means the value follows, so 1 then 42 reads 42.
                val mapResult = if (parcel.readInt() == 0) {
                    null
                } else {
                    LocalitySearchSuggestion.CREATOR.createFromParcel(parcel)
                }
                val readResult = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val width = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val cityIdResult = parcel.readString()
                // The city id may be null, but the name must not be; a null name throws.
                val cityNameResult = parcel.readString()!!
                val stationResult = if (parcel.readInt() == 0) {
                    null
                } else {
                    MetroStation.CREATOR.createFromParcel(parcel)
                }
                val stationIconResult =
                    MetroMapDrawablesState.valueOf(parcel.readString()!!)

                val isPresentResult = parcel.readInt() != 0
                MetroStateModel(
                    metroLocationResult,
                    mapResult,
                    readResult,
                    width,
                    cityIdResult,
                    cityNameResult,
                    stationResult,
                    stationIconResult,
                    isPresentResult
                )
            }

            else -> {
                val readFloatResult = parcel.readFloat()
                // Both filters are read with this class loader and must be non-null.
                val loadResult =
                    parcel.readParcelable<StationFilter>(ZoomStateModel::class.java.classLoader)!!
                val loadResult2 =
                    parcel.readParcelable<StationFilter>(ZoomStateModel::class.java.classLoader)!!

                ZoomStateModel(
                    readFloatResult,
                    loadResult,
                    loadResult2
                )
            }

        } as T
    }

    /**
     * The parameter i is the array size, while this.i still picks the type.
     */
    override fun newArray(i: Int): Array<T?> {
        return when (this.i) {
            0 -> arrayOfNulls<GeneralStateModel>(i)
            1 -> arrayOfNulls<MetroStateModel>(i)
            else -> arrayOfNulls<ZoomStateModel>(i)
        } as Array<T?>
    }
}
