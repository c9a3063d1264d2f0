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

	/** Whether the view was visible; the same as [flag]. */
	val visibility: Boolean
		get() = flag

	/** Horizontal offset of the view; the same as [first]. */
	val offsetX: Float
		get() = first

	/** Vertical offset of the view; the same as [second]. */
	val offsetY: Float
		get() = second

	companion object {
		/** The state of a view with its visibility and offsets, by their names. */
		operator fun invoke(superState: Parcelable?, visibility: Boolean, offsetX: Float, offsetY: Float): SavedState =
			SavedState(superState, visibility, offsetX, offsetY)

		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<SavedState> = ParcelCreator(0) as Parcelable.Creator<SavedState>
	}
}
