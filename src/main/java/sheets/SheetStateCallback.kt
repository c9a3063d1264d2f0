package sheets

/** What a bottom sheet does when it moves or settles, by the owner it was made for. */
typealias SheetStateCallback = app.ui.controls.BottomSheetEventHandler
