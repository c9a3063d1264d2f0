/*
 * Carries a view's checked flag along with its parent's saved state; the flag is written after the
 * parent's data as the int 1 for true and 0 for false.
 */
package app.ui.controls

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState
import android.view.View
import kotlin.jvm.JvmField

class CheckedSavedState : View.BaseSavedState {

    @JvmField
    var checked: Boolean = false

    /** A view without state of its own (null) is saved as the empty state. */
    constructor(superState: Parcelable?) : super(superState ?: AbsSavedState.EMPTY_STATE)

    constructor(source: Parcel) : super(source)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(if (checked) 1 else 0)
    }

    companion object {

        /**
         * Parcelable needs this static CREATOR field to rebuild saved states from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CheckedSavedState> = ParcelCreator(1) as Parcelable.Creator<CheckedSavedState>
    }
}
