/*
 * A DisplayMode singleton whose toString is ShowUnreadNewAds. Its parcel holds only the marker int
 * 1, and reading it back returns this same object.
 */
package ui.filters

import android.os.Parcel
import android.os.Parcelable

object UnreadNewAdsMode : DisplayMode() {
    override fun toString(): String = "ShowUnreadNewAds"

    override fun equals(other: Any?): Boolean = this === other || other is UnreadNewAdsMode

    override fun hashCode(): Int = 431792422

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UnreadNewAdsMode> {
        override fun createFromParcel(parcel: Parcel): UnreadNewAdsMode {
            // Any value other than 1 makes check throw, so a parcel with the wrong content fails
            // here instead of yielding a mode.
            check(parcel.readInt() == 1)
            return UnreadNewAdsMode
        }

        override fun newArray(size: Int): Array<UnreadNewAdsMode?> {
            return arrayOfNulls(size)
        }
    }
}
