package app.ui.model2

import android.os.Parcel
import android.os.Parcelable

/**
 * How a prompt was dismissed: the action taken, the experience and prompt reason it was shown
 * for, the aggregation and managed flags as ints, and whether it started with a confirmation.
 * [ParcelCreator] kind 3 reads it back.
 */
data class DismissEvent2(
    val action: Int,
    val experience: Int,
    val isAggregated: Int,
    val managed: Int,
    val promptReason: Int,
    val startedWithConfirmation: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Field order is the wire format [ParcelCreator] reads; the boolean goes as a 1 or 0 int. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(action)
        dest.writeInt(experience)
        dest.writeInt(isAggregated)
        dest.writeInt(managed)
        dest.writeInt(promptReason)
        dest.writeInt(if (startedWithConfirmation) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DismissEvent2> = ParcelCreator(3) as Parcelable.Creator<DismissEvent2>
    }
}
