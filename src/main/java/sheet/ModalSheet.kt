package sheet

/** The state of a modal bottom sheet: where it rests and how it animates between its anchors. */
typealias ModalSheetState = androidx.compose.material.ModalBottomSheetState

/** Where a modal bottom sheet rests: hidden, half expanded or expanded. */
typealias SheetVisibility = androidx.compose.material.ModalBottomSheetValue
