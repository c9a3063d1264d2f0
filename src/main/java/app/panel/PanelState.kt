package app.panel

/** The state of a bottom panel of options, shown or hidden: Compose Material's ModalBottomSheetState. */
typealias PanelState = androidx.compose.material.ModalBottomSheetState
