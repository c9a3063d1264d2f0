package sheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Told when a bottom sheet is dragged ([onSlide]) or settles in a new state ([onStateChanged]).
 */
abstract class SheetCallback : BottomSheetBehavior.BottomSheetCallback()
