/*
 * Rebuilds PhoneNumberUiState from a Parcel. An int comes first, and 0 means the CountryCode is
 * null; otherwise the CountryCode follows, and a string is read last. The reads must match the
 * order in which the fields were written.
 */
package app.registration2

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.countrycodes.domain.model.CountryCode
import kotlinx.parcelize.parcelableCreator

class PhoneStateCreator : Parcelable.Creator<PhoneNumberUiState> {
    override fun createFromParcel(parcel: Parcel): PhoneNumberUiState {
        return PhoneNumberUiState(
            if (parcel.readInt() == 0) null else parcelableCreator<CountryCode>().createFromParcel(parcel),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<PhoneNumberUiState?> {
        return arrayOfNulls(size)
    }
}
