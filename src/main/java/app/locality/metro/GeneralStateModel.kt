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

        /**
         * A copy of [model] for Java callers: each of the first four values whose bit is set in
         * [defaults] (bit 0 for the child) is kept from [model], the others are replaced by the
         * given values; the error flag is always kept.
         */
        @JvmStatic
        fun copy(
            model: GeneralStateModel,
            currentVisibleMetroChild: MetroChild?,
            isSearchBarEnabled: Boolean,
            isToggleMenuVisible: Boolean,
            isLoading: Boolean,
            defaults: Int,
        ): GeneralStateModel = GeneralStateModel(
            if (defaults and 1 != 0) model.currentVisibleMetroChild else currentVisibleMetroChild!!,
            if (defaults and 2 != 0) model.isSearchBarEnabled else isSearchBarEnabled,
            if (defaults and 4 != 0) model.isToggleMenuVisible else isToggleMenuVisible,
            if (defaults and 8 != 0) model.isLoading else isLoading,
            model.isError,
        )
    }
}
