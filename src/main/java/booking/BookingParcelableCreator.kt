package booking

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the booking parcelables back; [kind] 0 reads a [BookingVisitRequest], in the order its
 * writeToParcel writes the fields.
 */
class BookingParcelableCreator(private val kind: Int) : Parcelable.Creator<BookingVisitRequest> {

    override fun createFromParcel(parcel: Parcel): BookingVisitRequest = when (kind) {
        0 -> BookingVisitRequest(
            VisitType.valueOf(parcel.readString()!!),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
        )
        else -> throw IllegalStateException("Unknown booking parcelable kind $kind")
    }

    override fun newArray(size: Int): Array<BookingVisitRequest?> = arrayOfNulls(size)
}
