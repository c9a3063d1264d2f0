/*
 * Rebuilds a SavedState by reading the base state and then the selected position, in the same
 * order writeToParcel writes them.
 */
package gallery

import android.os.Parcel
import android.os.Parcelable

internal class SavedStateCreator: Parcelable.Creator<SavedState>
{
    override fun createFromParcel(input: Parcel): SavedState{
        val superState = SavedState(input)
        superState.selectedPosition = input.readInt()
        return superState
    }

    override fun newArray(size: Int): Array<SavedState?>{
        return arrayOfNulls(size)
    }
}
