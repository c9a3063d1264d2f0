/*
 * One Parcelable.Creator is shared by several types, and n picks which: 0 EmailUiState, 1
 * PhoneNumberUiState, 2 TextFieldUiState, any other value PagedAd. Branches 0 to 2 read fields in
 * the exact order the matching writeToParcel in this package writes them, so the two must change
 * together.
 */
package app.advertiser

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.countrycodes.domain.model.CountryCode
import it.mivenia.android.ad.domain.model.Ad
import kotlinx.parcelize.parcelableCreator

public class ParcelCreator(

    public val n: Int

) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (n) {

        0 -> EmailUiState(
            value = parcel.readString()!!,
            isError = parcel.readInt() != 0,
            isEnabled = parcel.readInt() != 0
        )

        // A leading int of 0 means no country; any other value means a CountryCode follows, read
        // by its parcelize creator.
        1 -> PhoneNumberUiState(
            country = if (parcel.readInt() == 0) null else parcelableCreator<CountryCode>().createFromParcel(parcel),
            value = parcel.readString()!!,
            isError = parcel.readInt() != 0
        )

        2 -> TextFieldUiState(
            value = parcel.readString()!!,
            isError = parcel.readInt() != 0
        )

        else -> PagedAd(
            ad = parcel.readParcelable<Ad>(PagedAd::class.java.classLoader) as Ad,
            adPosition = if (parcel.readInt() == 0) null else parcel.readInt(),
            origin = parcel.readParcelable(PagedAd::class.java.classLoader)
        )
    }

    /**
     * Uses the same n mapping, so array element types match what createFromParcel builds.
     */
    override fun newArray(size: Int): Array<out Any?> = when (n) {

        0 -> arrayOfNulls<EmailUiState>(size)

        1 -> arrayOfNulls<PhoneNumberUiState>(size)

        2 -> arrayOfNulls<TextFieldUiState>(size)

        else -> arrayOfNulls<PagedAd>(size)
    }
}
