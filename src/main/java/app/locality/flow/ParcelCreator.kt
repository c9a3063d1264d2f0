package app.locality.flow

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * Creator of the locality screens' saved states; [kind] picks the type (2: the select-locality
 * state) and reads its fields in the order its writeToParcel wrote them.
 */
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        2 -> SelectLocalityStateModel(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else LocalitySearchSuggestion.CREATOR.createFromParcel(parcel),
        )
        else -> throw IllegalArgumentException("No parcel type for kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        2 -> arrayOfNulls<SelectLocalityStateModel>(size)
        else -> throw IllegalArgumentException("No parcel type for kind $kind")
    } as Array<T?>
}
