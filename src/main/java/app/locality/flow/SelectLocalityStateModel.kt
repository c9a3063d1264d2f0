/*
 * Parcelable screen state holding a loading flag and an optional suggestion; both are written to
 * the parcel as ints, with a 0/1 marker before the suggestion's own fields.
 */
package app.locality.flow

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

internal data class SelectLocalityStateModel(
    val isLoading: Boolean = false,
    val suggestion: LocalitySearchSuggestion? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(if (isLoading) 1 else 0)
        val b = suggestion
        if (b == null) {
            // Marker 0 ends the written data here; no suggestion fields follow.
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        b.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectLocalityStateModel> = ParcelCreator(2)
    }
}
