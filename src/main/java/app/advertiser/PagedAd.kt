package app.advertiser

import android.os.Parcel
import android.os.Parcelable
import app.search4.ParcelableEvent
import it.mivenia.android.ad.domain.model.Ad

/**
 * A parcelable wrapper for an ad with its position in a list and its origin.
 */
data class PagedAd(
    val ad: Ad,
    val adPosition: Int?,
    val origin: ParcelableEvent?
) : Parcelable {
    /** The ad's position in its list, as the contact events read it; same as [adPosition]. */
    val fields: Int? get() = adPosition

    /** The search the ad was opened from, as the contact events read it; same as [origin]. */
    val agreement: ParcelableEvent? get() = origin

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ad, flags)
        // A 0/1 flag precedes the position so a null position can be told apart from any real
        // value, including zero.
        parcel.writeInt(if (adPosition == null) 0 else 1)
        adPosition?.let { parcel.writeInt(it) }
        parcel.writeParcelable(origin, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PagedAd> = object : Parcelable.Creator<PagedAd> {
            override fun createFromParcel(parcel: Parcel): PagedAd {
                // The ad was written first, so it is read first; a null ad fails the cast here.
                val ad = parcel.readParcelable<Ad>(Ad::class.java.classLoader) as Ad
                // Reads must mirror writeToParcel's order exactly; the second int is read only
                // when the flag was 1.
                val position = if (parcel.readInt() == 0) null else parcel.readInt()
                val origin = parcel.readParcelable<ParcelableEvent>(ParcelableEvent::class.java.classLoader)
                return PagedAd(ad, position, origin)
            }

            override fun newArray(size: Int): Array<PagedAd?> = arrayOfNulls(size)
        }
    }
}
