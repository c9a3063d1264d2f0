package valueholders

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import lorrirex.SwitchingParcelCreator

/**
 * Saved state of a view that keeps one number on top of its parent's state.
 */
class IntValueHolder : View.BaseSavedState {

    var value: Int = 0

    constructor(superState: Parcelable?) : super(superState)

    /** Reads the parent's state; the number is read after it by the creator. */
    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntValueHolder> = SwitchingParcelCreator(21)
    }
}
