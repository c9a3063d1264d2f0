/*
 * Rebuilds saved view states from a parcel, with core choosing the type: 0 gives SavedState and
 * any other value gives BooleanSavedState, and newArray matches that choice. Reads must follow the
 * writer's order.
 */
package app.ui.controls

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator
(val core: Int) : Parcelable.Creator<Any> {
	override fun createFromParcel(parcel: Parcel): Any {
		when (core) {
			0 -> {
				// The order is the parent state, then an int read as the flag (nonzero is true),
				// then the two floats.
				return SavedState(
						parcel.readParcelable<Parcelable>(SavedState::class.java.classLoader),
						parcel.readInt() != 0,
						parcel.readFloat(),
						parcel.readFloat()
				)
			}
			else -> {
				val savedState = BooleanSavedState(parcel)
				savedState.value = parcel.readInt() != 0
				return savedState
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun newArray(i: Int): Array<Any?> {
		when (this.core) {
			0 -> return arrayOfNulls<SavedState>(i) as Array<Any?>
			else -> {
				val savedStates = arrayOfNulls<BooleanSavedState>(i)
				return savedStates as Array<Any?>
			}
		}
	}
}
