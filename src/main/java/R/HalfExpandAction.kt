package R

/** Moves the sheet to [SheetValue.HalfExpanded] when that state is one of its anchors. */
suspend fun halfExpandAction(controller: SheetController) {
  // Without that anchor this does nothing and no animation starts.
  if (SheetValue.HalfExpanded in controller.stateHolder.currentAnchors().anchors) {
    controller.animateTo(SheetValue.HalfExpanded)
  }
}
