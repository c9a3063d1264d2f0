/*
 * Pairs a feature type with its display text, and parcels it as the type's constant name followed
 * by the text, which DetailInfoCreator reads back in the same order. Each Type carries the
 * drawable shown as its icon.
 */
package it.mivenia.android.ad.detail.summary.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import it.mivenia.android.R
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class DetailInfo(val type: Type, val text: String) : Parcelable {
    /**
     * Declaration order is not display order: AdDetailInfoView sorts items by its own list and
     * skips the icon when iconRes is 0.
     */
    @KeepGsonModel
    enum class Type(@DrawableRes val iconRes: Int) {
        FixedPlaces(R.drawable.ic_fixed_places),
        FlexPlaces(R.drawable.ic_flex_places),
        Offices(R.drawable.ic_offices),
        MeetingRooms(R.drawable.ic_meeting_rooms),
        Bathrooms(R.drawable.ic_bathrooms),
        Rooms(R.drawable.ic_rooms),
        Bedrooms(R.drawable.ic_bedrooms),
        Floor(R.drawable.ic_floor),
        Units(R.drawable.ic_units),
        Surface(R.drawable.ic_surface),
        Luxury(R.drawable.ic_luxury),
        Walls(R.drawable.ic_walls),
        Income(R.drawable.ic_income),
        Capacity(R.drawable.ic_capacity),
        Elevator(R.drawable.ic_elevator),
        Balcony(R.drawable.ic_balcony_2),
        Terrace(R.drawable.ic_terrace_2),
        Furnished(R.drawable.ic_furnished),
        Cellar(R.drawable.ic_cellar_2)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name rather than the ordinal ties parcels to constant names, not to
        // declaration order.
        dest.writeString(type.name)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = DetailInfoCreator()
    }
}
