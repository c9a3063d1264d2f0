package app.ui.controls

/** A callback told when a bottom sheet moves or changes state. */
typealias SheetStateHolder = com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
