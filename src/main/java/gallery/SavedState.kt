package gallery

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import kotlin.jvm.JvmField

/**
 * [View.BaseSavedState] that also stores the selected position
 */
internal class SavedState : View.BaseSavedState
{
    // Position restored after recreation; defaults to 0 when nothing was saved.
    var selectedPosition = 0

    /**
     * Constructor called from [SavedStateCreator]
     */
    constructor(parcel: Parcel) : super(parcel)

    /**
     * Constructor wrapping the superclass state
     */
    constructor(parcelable: Parcelable) : super(parcelable)

    // The int must follow the base state, since createFromParcel reads it in that order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(selectedPosition)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the platform reflection looks for when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
    }
}
