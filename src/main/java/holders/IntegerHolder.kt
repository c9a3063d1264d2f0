package holders

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import lorrirex.SwitchingParcelCreator

/**
 * Saved state of a view that keeps one optional number on top of its parent's state.
 */
class IntegerHolder : View.BaseSavedState {

    var value: Int? = null

    constructor(superState: Parcelable?) : super(superState)

    /** Reads the parent's state; the number is read after it by the creator. */
    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeValue(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegerHolder> = SwitchingParcelCreator(10)
    }
}
