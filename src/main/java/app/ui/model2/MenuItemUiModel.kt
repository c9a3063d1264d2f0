/*
 * Holds a menu item's id, title and icon resource ids, group, order and badge flag, and passes it
 * between Android components as a Parcelable. writeToParcel writes six ints in field order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MenuItemUiModel(
    val id: Int,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val groupId: Int,
    val order: Int,
    val isBadgeVisible: Boolean
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them, and any nonzero last int makes the
     * badge visible.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(title)
        parcel.writeInt(icon)
        parcel.writeInt(groupId)
        parcel.writeInt(order)
        // The Boolean is stored as the int 1 or 0.
        parcel.writeInt(if (isBadgeVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns a new copy with only the badge flag changed and leaves this instance as it was.
     */
    fun withBadgeVisible(isBadgeVisible: Boolean): MenuItemUiModel = copy(isBadgeVisible = isBadgeVisible)

    companion object CREATOR : Parcelable.Creator<MenuItemUiModel> {
        override fun createFromParcel(parcel: Parcel): MenuItemUiModel {
            return MenuItemUiModel(parcel)
        }

        override fun newArray(size: Int): Array<MenuItemUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
