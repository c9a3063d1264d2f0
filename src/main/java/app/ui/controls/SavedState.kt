package app.ui.controls

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * View saved state with a flag and two floats on top of the superclass state.
 */
class SavedState
(val state: Parcelable?, val flag: Boolean, val first: Float, val second: Float) : View.BaseSavedState(state) {

	// Write order is superstate, flag as 1/0, first, second; ParcelCreator case 0 reads in the
	// same order.
	override fun writeToParcel(parcel: Parcel, parcelableFlag: Int) {
		parcel.writeParcelable(state, parcelableFlag)
		parcel.writeInt(if (flag) 1 else 0)
		parcel.writeFloat(first)
		parcel.writeFloat(second)
	}

	companion object {
		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<SavedState> = ParcelCreator(0) as Parcelable.Creator<SavedState>
	}
}
