package it.mivenia.android.ad.detail.summary.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class DetailInfo(val type: Type, val text: String) : Parcelable {
    /**
     * Persisted and parceled by constant name, so renaming a constant breaks data already stored
     * or parceled.
     */
    @KeepGsonModel
    enum class Type(@DrawableRes val iconRes: Int) {
        FixedPlaces(2131231117),
        FlexPlaces(2131231231),
        Offices(2131231127),
        MeetingRooms(2131231313),
        Bathrooms(2131231052),
        Rooms(2131231259),
        Bedrooms(2131231057),
        Floor(2131231291),
        Units(2131231169),
        Surface(2131231287),
        Luxury(2131231119),
        Walls(2131231307),
        Income(2131231142),
        Capacity(2131231245),
        Elevator(2131231133),
        Balcony(2131231050),
        Terrace(2131231055),
        Furnished(2131231106),
        Cellar(2131231279)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is written as its enum name and rebuilt with valueOf, so both sides must agree
        // on the names.
        dest.writeString(type.name)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = DetailInfoCreator()
    }
}
