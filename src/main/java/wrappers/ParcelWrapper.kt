package wrappers

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import lorrirex.SwitchingParcelCreator

/**
 * Saved state of a view that keeps nothing beyond its parent's state.
 */
class ParcelWrapper : View.BaseSavedState {

    constructor(superState: Parcelable?) : super(superState)

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelWrapper> = SwitchingParcelCreator(15)
    }
}
