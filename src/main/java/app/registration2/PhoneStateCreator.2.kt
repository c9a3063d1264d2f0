/*
 * Rebuilds a PhoneNumberUiState from a parcel, reading the layout that its writeToParcel writes.
 */
package app.registration2

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.countrycodes.domain.model.CountryCode
import kotlinx.parcelize.parcelableCreator

class PhoneStateCreator : Parcelable.Creator<PhoneNumberUiState> {

    override fun createFromParcel(parcel: Parcel): PhoneNumberUiState {
        // Any nonzero flag means a country follows, and it must be read before the number string
        // to match the write order.
        val country = if (parcel.readInt() != 0) {
            parcelableCreator<CountryCode>().createFromParcel(parcel)
        } else {
            null
        }
        return PhoneNumberUiState(
            country = country,
            value = parcel.readString(),
        )
    }

    override fun newArray(size: Int): Array<PhoneNumberUiState?> = arrayOfNulls(size)
}
