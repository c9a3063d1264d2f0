package zone2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Stops sending the sheet's events to [callback]. */
fun BottomSheetBehavior<out View>.H(callback: BottomSheetBehavior.BottomSheetCallback) =
    removeBottomSheetCallback(callback)

/** Sends the sheet's events to [callback]. */
fun BottomSheetBehavior<out View>.w(callback: BottomSheetBehavior.BottomSheetCallback) =
    addBottomSheetCallback(callback)

/** Whether the sheet can be hidden by swiping it down. */
fun BottomSheetBehavior<out View>.J(hideable: Boolean) {
    isHideable = hideable
}

/** The height of the half expanded sheet, as a share of the parent's height. */
fun BottomSheetBehavior<out View>.K(ratio: Float) {
    halfExpandedRatio = ratio
}

/** The height of the collapsed sheet, in pixels. */
fun BottomSheetBehavior<out View>.M(peekHeight: Int) = setPeekHeight(peekHeight)

/** Moves the sheet to [state], one of the STATE_ constants of [BottomSheetBehavior]. */
fun BottomSheetBehavior<out View>.N(state: Int) {
    this.state = state
}
