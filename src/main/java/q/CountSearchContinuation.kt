package q

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.parcel2.ParcelCreator

/**
 * Saved state of a view that shows a search count: the view's own saved state, then [flag] as
 * one byte. The parcel constructor reads the view's part; the reader sets [flag] afterwards.
 */
class CountSearchContinuation : View.BaseSavedState {

    @JvmField
    var flag: Boolean = false

    constructor(superState: Parcelable?) : super(superState)

    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeByte(if (flag) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CountSearchContinuation> =
            ParcelCreator(11) as Parcelable.Creator<CountSearchContinuation>
    }
}
