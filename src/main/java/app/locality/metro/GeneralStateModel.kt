package app.locality.metro

import android.os.Parcel
import android.os.Parcelable

/**
 * The child is written by enum name, so renaming a MetroChild constant breaks restoring saved
 * state.
 */
internal data class GeneralStateModel(
    val currentVisibleMetroChild: MetroChild,
    val isSearchBarEnabled: Boolean,
    val isToggleMenuVisible: Boolean,
    val isLoading: Boolean,
    val isError: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currentVisibleMetroChild.name)
        // Booleans are written as ints 1 or 0; the reader treats any non-zero as true.
        dest.writeInt(if (isSearchBarEnabled) 1 else 0)
        dest.writeInt(if (isToggleMenuVisible) 1 else 0)
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeInt(if (isError) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralStateModel> = ParcelCreator(0)
    }
}
