package app.menu

import android.os.Parcel
import android.os.Parcelable
import fido.ext.TypedParcelCreator

/**
 * The saved state of a menu: the [index] of the entry that was open and the saved state of what
 * that entry showed ([target]), null when it had none. Written in that order, index first, and
 * read back by [TypedParcelCreator] kind 15.
 */
class MenuEntry : Parcelable {

    @JvmField
    var index: Int = 0

    @JvmField
    var target: Parcelable? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeParcelable(target, flags)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<MenuEntry> = TypedParcelCreator(15) as Parcelable.Creator<MenuEntry>
    }
}
